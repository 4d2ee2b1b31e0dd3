/*
 * Header for multi-place searches, holding the list of city visuals to display.
 */
package com.draviria.android.search.travelresults.viewmodel

data class HeaderMultiplaceVisual(
    val cities: List<HeaderCityVisual>
)
