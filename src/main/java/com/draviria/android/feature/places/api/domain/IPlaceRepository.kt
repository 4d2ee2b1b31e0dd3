package com.draviria.android.feature.places.api.domain

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.places.api.domain.model.PlaceType
import com.draviria.android.shared.base.domain.model.GeoPoint

interface IPlaceRepository {
    /**
     * The nearest of up to [limit] places, or null when none is found.
     */
    suspend fun getNearestPlace(
        location: GeoPoint? = null,
        limit: Int = 1,
        placeTypes: List<PlaceType> = listOf(),
    ): Place?

    /**
     * Results are keyed by place id.
     */
    suspend fun getPlacesById(placeIds: List<String>): Map<String, Place>
}
