/*
 * Header entry pairing a city name with a list of integer icon identifiers.
 */
package com.draviria.android.search.travelresults.viewmodel

data class HeaderCityVisual(
    val name: String,
    val icons: List<Int>
)
