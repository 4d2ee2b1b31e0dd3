package com.draviria.android.feature.search.placepicker.impl.domain.model

import java.io.Serializable

/**
 * Implementations must keep every field serializable, since this extends Serializable.
 */
interface PlacePickerParent : Serializable

/**
 * Parent of a city entry, given by subdivision and country names.
 */
data class CityParent(val subdivisionName: String, val countryName: String) : PlacePickerParent

/**
 * The default name lets this parent be built without arguments.
 */
data class DefaultParent(val name: String = "") : PlacePickerParent

/**
 * Parent of a station: the city it lies in ([id] the older id, [umbrellaId] the umbrella id).
 */
data class StationParent(
    val id: String,
    val umbrellaId: String,
    val name: String,
    val countryName: String
) : PlacePickerParent
