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
        return itinerary.sectors.flatMap {
            // Segments without a hiddenArrival are skipped, so an itinerary with none gives an
            // empty list. Stops keep their sector and segment order.
            it.segments.mapNotNull { segment ->
                val hiddenArrival = segment.hiddenArrival ?: return@mapNotNull null

                TrueHiddenCitiesData.HiddenStop(departureCity = segment.departure.city.name, departureCountryId = segment.departure.country.id, directArrivalCity = segment.arrival.city.name, directArrivalCountryId = segment.arrival.country.id, trueHiddenArrivalCity = hiddenArrival.city.name, trueHiddenArrivalCountryName = hiddenArrival.country.name, trueHiddenArrivalCountryId = hiddenArrival.countryId)
            }
        }
    }

}
