/*
 * Holds a place's subdivision and country names as its picker parent.
 */
package com.draviria.android.search.placepicker.model

data class CityParent(val subdivisionName: String, val countryName: String) : PlacePickerParent
