/*
 * Builds the multi-city search input from travel params. Each sector becomes one itinerary entry
 * made of departure and destination ids-and-slugs plus a departure date range, and the passenger
 * and cabin-class parts come from their own factories.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.ItineraryMultiCityInput
import com.draviria.android.feature.search.results.impl.network.model.request.SearchMultiCityInput
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SearchMultiCityInputFactory(
    private val cabinClassInputFactory: CabinClassInputFactory,
    private val commonInputFactory: CommonInputFactory,
    private val passengersInputFactory: PassengersInputFactory
) {

    fun create(travelParams: TravelParams): SearchMultiCityInput {
        return SearchMultiCityInput(
            getItineraryMultiCityInputs(
                travelParams
            ),
            passengersInputFactory.create(travelParams),
            cabinClassInputFactory.create(travelParams)
        )
    }

    /**
     * The result keeps the order of the sectors list, one entry per sector. An empty sectors list
     * gives an empty list rather than an exception, because map is used instead of first().
     */
    private fun getItineraryMultiCityInputs(travelParams: TravelParams): List<ItineraryMultiCityInput> {
        val sectors = travelParams.sectors
        return sectors.map { sector ->
            ItineraryMultiCityInput(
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
}
