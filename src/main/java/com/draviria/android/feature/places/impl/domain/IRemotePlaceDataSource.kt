/*
 * Declares a suspend lookup of places by ID and a nearest-place query that takes a nullable point,
 * a limit and place types, and returns one place or null.
 */
package com.draviria.android.feature.places.impl.domain

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint

internal interface IRemotePlaceDataSource {
    suspend fun getPlacesById(placeIds: List<String>): List<Place>
    suspend fun getNearestPlace(
        geoPoint: GeoPoint?,
        limit: Int,
        placeTypes: List<PlaceType>,
    ): Place?
}
