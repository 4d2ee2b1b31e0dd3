/*
 * Builds the return search input from travel params. Only the first sector is read, and its
 * departure and return statuses supply both date ranges and the night range. Passengers and cabin
 * class are delegated to their factories.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.ItineraryReturnInput
import com.draviria.android.feature.search.results.impl.network.model.request.SearchReturnInput
import com.draviria.android.feature.search.travelparams.api.TravelParams

class SearchReturnInputFactory(
    private val cabinClassInputFactory: CabinClassInputFactory,
    private val commonInputFactory: CommonInputFactory,
    private val passengersInputFactory: PassengersInputFactory
) {

    fun create(travelParams: TravelParams): SearchReturnInput {
        return SearchReturnInput(
            getItineraryReturnInput(travelParams),
            passengersInputFactory.create(travelParams),
            cabinClassInputFactory.create(travelParams)
        )
    }

    /**
     * If the sector has no returnStatus, null is handed to createDateRange and createNightRange,
     * which accept nullable input. The fourth and sixth arguments are always null here. first()
     * throws if sectors is empty.
     */
    private fun getItineraryReturnInput(travelParams: TravelParams): ItineraryReturnInput {
        val sector = travelParams.sectors.first()

        return ItineraryReturnInput(
            commonInputFactory.createIdsAndSlugs(
                sector.departure
            ),
            commonInputFactory.createIdsAndSlugs(
                sector.destination
            ),
            commonInputFactory.createDateRange(
                sector.departureStatus.dates
            ),
            null,
            commonInputFactory.createDateRange(
                sector.returnStatus?.dates
            ),
            null,
            commonInputFactory.createNightRange(
                sector.returnStatus?.tts
            )
        )
    }
}
