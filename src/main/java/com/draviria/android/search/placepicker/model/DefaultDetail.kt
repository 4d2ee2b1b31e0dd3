/*
 * Plain picker detail holding a name, optional position and a distance.
 */
package com.draviria.android.search.placepicker.model

import com.evtevia.skypicker.model.init.GeoPoint

data class DefaultDetail(
	override val name: String,
	override val position: GeoPoint?,
	override val distance: Int
) : PlacePickerDetail
