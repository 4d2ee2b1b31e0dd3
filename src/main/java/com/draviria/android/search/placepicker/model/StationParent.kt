/*
 * A PlacePickerParent with city and country names. Only cityName is publicly readable.
 */
package com.draviria.android.search.placepicker.model

data class StationParent(
    val cityName: String,
    private val countryName: String
): PlacePickerParent
