/*
 * An immutable PlacePickerDetail for a station that adds a code. Its position may be null.
 */
package com.draviria.android.search.placepicker.model

import com.evtevia.skypicker.model.init.GeoPoint

data class StationDetail(
    override val name: String,
    override val position: GeoPoint?,
    override val distance: Int,
    val code: String
): PlacePickerDetail
