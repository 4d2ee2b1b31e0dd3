/*
 * Turns a list of itineraries into ItineraryVisual items and reports how many sectors a result
 * shows, choosing the path by the travel type in TravelParams. Both public methods inspect only
 * the first itinerary. When it is a TravelItinerary, the whole list is treated as travel
 * itineraries. Otherwise they return a fallback: 1 or 0 for the sector count, and an empty list
 * for create. Building the visuals is delegated to TravelResultsVisualFactory.
 */
package com.draviria.android.feature.search.results.ui.visual.factory

import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.visual.model.ItineraryVisual
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.Itinerary
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal class ResultsVisualFactory(
    private val travelResultsVisualFactory: TravelResultsVisualFactory,
) {

    fun getSectorCount(
        travelParams: TravelParams,
        itineraries: List<Itinerary>,
    ): Int {
        return when (travelParams.travelType) {
            TravelType.ONE_WAY,
            TravelType.RETURN,
            -> getOneWayAndReturnSectorCount(itineraries)

            TravelType.MULTI_CITY,
            TravelType.NOMAD,
            -> getMultiCityAndNomadSectorCount(itineraries)
        }
    }

    /**
     * Returns one sector for an empty list or a first itinerary that is not a TravelItinerary. It
     * returns 2 only when the first itinerary contains a return sector.
     */
    private fun getOneWayAndReturnSectorCount(itineraries: List<Itinerary>): Int {
        return if (itineraries.isEmpty()) {
            1
        } else {
            val firstItinerary = itineraries.first()
            if (firstItinerary is TravelItinerary) {
                if (firstItinerary.containsReturnSector()) {
                    2
                } else {
                    1
                }
            } else {
                1
            }
        }
    }

    /**
     * Unlike the one-way path, the fallback here is 0. Otherwise the count is the size of the
     * first itinerary's sector list, for example 3 for a three-leg trip.
     */
    private fun getMultiCityAndNomadSectorCount(itineraries: List<Itinerary>): Int {
        return if (itineraries.isEmpty()) {
            0
        } else {
            val firstItinerary = itineraries.first()
            if (firstItinerary is TravelItinerary) {
                firstItinerary.sectors.size
            } else {
                0
            }
        }
    }

    fun create(
        travelParams: TravelParams,
        priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
        itineraries: List<Itinerary>,
    ): List<ItineraryVisual> {
        return if (itineraries.isEmpty()) {
            emptyList()
        } else if (itineraries.first() is TravelItinerary) {
            // This when is exhaustive over the four travel types, so adding a new TravelType
            // requires a branch here and in getSectorCount.
            when (travelParams.travelType) {
                TravelType.ONE_WAY,
                TravelType.RETURN,
                -> travelResultsVisualFactory.createOneWayAndReturn(
                    itineraries = itineraries as List<TravelItinerary>,
                    priceSectionVariant = priceSectionVariant,
                    travelParams = travelParams,
                )

                TravelType.MULTI_CITY,
                TravelType.NOMAD,
                -> travelResultsVisualFactory.createMultiCityAndNomad(
                    itineraries = itineraries as List<TravelItinerary>,
                    priceSectionVariant = priceSectionVariant,
                    travelParams = travelParams,
                )
            }
        } else {
            emptyList()
        }
    }
}
