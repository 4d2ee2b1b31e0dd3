/*
 * Decides whether a car rental banner fits a search and, if it does, builds one from the first
 * origin city. The check uses only the first sector, comparing its origin and destination
 * positions by distance.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams

class CarRentalBannerFactory {

    fun create(travelParams: TravelParams, index: Int): CarRentalBanner? {
        return if (isShowCarRentalBanner(travelParams)) {
            // Uses the same first origin the distance check read, so the origin list must not be
            // empty.
            CarRentalBanner(index, travelParams.sectors.first().fromPlaces.items.first().cityName.value)
        } else {
            null
        }
    }

    /**
     * first() throws if sectors or either place list is empty. The result is false for higher
     * cabin classes, for search types other than one-way and return, and when the first origin or
     * first destination has an empty position.
     */
    fun isShowCarRentalBanner(travelParams: TravelParams): Boolean {
        val fromCities = travelParams.sectors.first().fromPlaces.items
        val toCities = travelParams.sectors.first().toPlaces.items
        val fromDeparturePoint = fromCities.first().position
        val toDeparturePoint = toCities.first().position

        // Shown when some origin or destination lies within 500 km of the other side
        return if (travelParams.cabinClass.isHigherClass || ((travelParams.searchType != SearchType.ONE_WAY) && (travelParams.searchType != SearchType.RETURN)) ||
                fromDeparturePoint.isEmpty() || toDeparturePoint.isEmpty()) {
            false
        } else if (fromCities.any { city -> !city.position.isEmpty() && (city.position.distanceTo(toDeparturePoint) < 500_000) }) {
            true
        } else toCities.any { city -> !city.position.isEmpty() && (city.position.distanceTo(fromDeparturePoint) < 500_000) }
    }
}
