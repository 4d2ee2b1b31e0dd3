/*
 * Adapts the hotels repository's city search into the simple-place lookup used by rooms search.
 * getPlaces converts each matching city to a SimplePlace tagged ROOMS_PLACE, and getPlace reuses
 * getPlaces and keeps only the first match.
 */
package com.draviria.android.feature.search.rooms.impl.domain

import com.draviria.android.feature.hotels.api.domain.City
import com.draviria.android.feature.hotels.api.repository.IHotelsRepository
import com.draviria.android.feature.search.rooms.api.IRoomsSimplePlaceRepository
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace

class SimplePlacesRoomsStrategy(private val hotelsRepository: IHotelsRepository) :
    IRoomsSimplePlaceRepository {

    override suspend fun getPlaces(placeName: String): List<SimplePlace> {
        // Any exception from the fetch or the mapping becomes an empty list, so callers cannot
        // tell a failure from no matches.
        return runCatching {
            hotelsRepository.getCities(placeName)
                .map { it.toSimplePlace() }
        }.getOrNull() ?: emptyList()
    }

    override suspend fun getPlace(placeName: String): SimplePlace? {
        // Returns null when the search failed or found nothing.
        return getPlaces(placeName).firstOrNull()
    }

    /**
     * City ids become string ids.
     */
    private fun City.toSimplePlace(): SimplePlace {
        return SimplePlace(
            id = this.id.toString(),
            country = this.countryName,
            name = this.name,
            type = SimplePlace.SimplePlaceType.ROOMS_PLACE,
            lat = this.location.lat,
            lng = this.location.lng,
            countryCode = this.country,
        )
    }

}
