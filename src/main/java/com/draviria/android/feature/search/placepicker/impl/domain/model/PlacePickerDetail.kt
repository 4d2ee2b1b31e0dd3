/*
 * Place details the picker shows and stores serialized with PlacePicker: DefaultDetail for most
 * places, and StationDetail, which adds a station code.
 */
package com.draviria.android.feature.search.placepicker.impl.domain.model

import com.draviria.android.shared.base.domain.model.GeoPoint
import java.io.Serializable

interface PlacePickerDetail : Serializable {
    val name: String
    val position: GeoPoint?
    val distance: Int
}

data class DefaultDetail(
    override val name: String,
    override val position: GeoPoint?,
    override val distance: Int
) : PlacePickerDetail

data class StationDetail(
    override val name: String,
    override val position: GeoPoint?,
    override val distance: Int,
    val code: String
) : PlacePickerDetail
