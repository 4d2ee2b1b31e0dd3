/*
 * Builds the hidden-cities data for an itinerary, tagged with source `SEARCH`. It keeps only the
 * segments that have a hidden arrival and turns each into a hidden stop.
 */
package com.draviria.android.feature.search.detail.impl.domain

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import kotlinx.collections.immutable.toImmutableList

internal class TrueHiddenCitiesDataFactory {

    fun from(itinerary: TravelItinerary): TrueHiddenCitiesData {
        return TrueHiddenCitiesData(createHiddenStops(itinerary).toImmutableList(), Source.SEARCH)
    }

    private fun createHiddenStops(itinerary: TravelItinerary): List<TrueHiddenCitiesData.HiddenStop> {
        // Stops follow sector order, then segment order. An itinerary with no hidden arrivals
        // gives an empty list.
        return itinerary.sectors.flatMap {
            it.segments.mapNotNull { segment ->
                val hiddenArrival = segment.hiddenArrival ?: return@mapNotNull null

                // For departure and arrival, the country code is the country id. For the hidden
                // city, the code comes from `hiddenArrival.countryId` and the name is sent as
                // well.
                TrueHiddenCitiesData.HiddenStop(departureCityName = segment.departure.city.name, departureCountryCode = segment.departure.country.id, arrivalCityName = segment.arrival.city.name, arrivalCountryCode = segment.arrival.country.id, hiddenCityName = hiddenArrival.city.name, hiddenCountryName = hiddenArrival.country.name, hiddenCountryCode = hiddenArrival.countryId)
            }
        }
    }

}
