/*
 * Place suggestions the picker shows, in home, recent, nearby and top-destination lists that
 * default to empty, with an Origin saying which case they answer.
 */
package com.draviria.android.feature.search.placepicker.impl.domain.model

data class PlacePickerSuggestion(
    val origin: Origin,
    val homeLocations: List<PlacePicker> = emptyList(),
    val recentPlaces: List<PlacePicker> = emptyList(),
    val nearbyPlaces: List<PlacePicker> = emptyList(),
    val topDestinations: List<PlacePicker> = emptyList()
) {

    sealed class Origin {
        data object EmptySearchFrom : Origin()
        data object EmptySearchTo : Origin()
        data class Alternatives(val placeName: String? = null) : Origin()
    }
}
