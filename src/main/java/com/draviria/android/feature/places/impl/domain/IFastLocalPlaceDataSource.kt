/*
 * Declares a suspend lookup of places by ID and a suspend bulk store of places.
 */
package com.draviria.android.feature.places.impl.domain

import com.draviria.android.feature.places.api.domain.model.Place

internal interface IFastLocalPlaceDataSource {
    suspend fun getPlacesById(placeIds: List<String>): List<Place>
    suspend fun storePlaces(places: List<Place>)
}
