/*
 * Builds the one-way search input from travel params. The first sector's departure, destination
 * and departure dates form the itinerary, and passengers and cabin class are delegated to their
 * factories.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.ItineraryOneWayInput
import com.draviria.android.feature.search.results.impl.network.model.request.SearchOneWayInput
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SearchOneWayInputFactory(
    private val cabinClassInputFactory: CabinClassInputFactory,
    private val commonInputFactory: CommonInputFactory,
    private val passengersInputFactory: PassengersInputFactory
) {

    fun create(travelParams: TravelParams): SearchOneWayInput {
        return SearchOneWayInput(
            getItineraryOneWayInput(travelParams),
            passengersInputFactory.create(travelParams),
            cabinClassInputFactory.create(travelParams)
        )
    }

    /**
     * Any sectors after the first are ignored. first() throws NoSuchElementException if the
     * sectors list is empty, so callers must supply at least one sector.
     */
    private fun getItineraryOneWayInput(travelParams: TravelParams): ItineraryOneWayInput {
        val sector = travelParams.sectors.first()

        return ItineraryOneWayInput(
            commonInputFactory.createIdsAndSlugs(
                sector.departure
            ),
            commonInputFactory.createIdsAndSlugs(
                sector.destination
            ),
            commonInputFactory.createDateRange(
                sector.departureStatus.dates
            )
        )
    }
}
