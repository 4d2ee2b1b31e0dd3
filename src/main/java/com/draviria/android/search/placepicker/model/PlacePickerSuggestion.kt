/*
 * Bundles four lists of PlacePickerInfo with the Origin they belong to. Any list that is not
 * passed in defaults to empty.
 */
package com.draviria.android.search.placepicker.model

import com.draviria.android.architecture.model.PersistentData

data class PlacePickerSuggestion(
    val origin: Origin,
    val homeLocations: List<PlacePickerInfo> = emptyList(),
    val recentPlaces: List<PlacePickerInfo> = emptyList(),
    val nearbyPlaces: List<PlacePickerInfo> = emptyList(),
    val topDestinations: List<PlacePickerInfo> = emptyList()
) : PersistentData() {

    /**
     * Origin is one of two singleton cases or Alternatives, whose placeName may be null.
     */
    sealed class Origin : PersistentData() {
        object EmptySearchFrom : Origin()
        object EmptySearchTo : Origin()
        data class Alternatives(val placeName: String? = null) : Origin()
    }
}
