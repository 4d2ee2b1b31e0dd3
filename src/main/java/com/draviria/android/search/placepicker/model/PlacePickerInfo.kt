/*
 * Serializable picker entry with ids, type, source, detail and parent, nesting child entries of
 * the same type to form a tree.
 */
package com.draviria.android.search.placepicker.model

import com.draviria.android.search.travelform.model.TravelPlaceType

data class PlacePickerInfo(
	override val id: String,
	override val legacyId: String,
	val type: TravelPlaceType,
	val source: PlacePickerSource,
	val detail: PlacePickerDetail,
	val parent: PlacePickerParent,
	val children: List<PlacePickerInfo>
) : PlacePickerItem
