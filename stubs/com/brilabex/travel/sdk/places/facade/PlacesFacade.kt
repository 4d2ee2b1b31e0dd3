// Stands in for the renamed travel-guide SDK's places service (not served here): the guide's data is not available, so
// searches find no place and a place's detail cannot be had.
package com.brilabex.travel.sdk.places.facade

import com.brilabex.travel.sdk.places.model.DetailedPlace
import com.brilabex.travel.sdk.places.model.Place
import com.brilabex.travel.sdk.places.model.media.Medium

class PlacesFacade {

    fun getPlaces(query: PlacesQuery): List<Place> = emptyList()

    fun getPlaceDetailed(placeId: String): DetailedPlace =
        throw NoSuchElementException("The travel guide has no place $placeId here")

    fun getPlaceMedia(placeId: String): List<Medium> = emptyList()
}
