/*
 * Builds the nomad search input from travel params. The first sector supplies the start point and
 * start dates, and the last sector supplies the end point and end dates. Every sector strictly
 * between them becomes a stopover with its place, night range and dates. Passenger and cabin-class
 * parts are delegated to their own factories, as in the other search input factories.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.impl.network.model.request.ItineraryNomadInput
import com.draviria.android.feature.search.results.impl.network.model.request.SearchNomadInput
import com.draviria.android.feature.search.results.impl.network.model.request.StopoverInput
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector

class SearchNomadInputFactory(
    private val cabinClassInputFactory: CabinClassInputFactory,
    private val commonInputFactory: CommonInputFactory,
    private val passengersInputFactory: PassengersInputFactory
) {

    fun create(travelParams: TravelParams): SearchNomadInput {
        return SearchNomadInput(
            getItineraryNomadInput(travelParams),
            passengersInputFactory.create(travelParams),
            cabinClassInputFactory.create(travelParams)
        )
    }

    /**
     * first() and last() throw NoSuchElementException when sectors is empty. With a single sector,
     * both ends come from that same sector. The second location is taken from the last sector's
     * departure, not its destination, and the fifth argument is always null here.
     */
    private fun getItineraryNomadInput(travelParams: TravelParams): ItineraryNomadInput {
        val sectors = travelParams.sectors
        val firstSector = sectors.first()
        val lastSector = sectors.last()

        return ItineraryNomadInput(
            commonInputFactory.createIdsAndSlugs(firstSector.departure),
            commonInputFactory.createIdsAndSlugs(lastSector.departure),
            commonInputFactory.createDateRange(firstSector.departureStatus.dates),
            commonInputFactory.createDateRange(lastSector.departureStatus.dates),
            null,
            getStopoverInputs(
                sectors
            )
        )
    }

    /**
     * Only the middle sectors become stopovers: for 4 sectors, lastIndex is 3 and subList(1, 3)
     * yields indices 1 and 2. The size check is needed because with one sector subList(1, 0) would
     * throw. With two sectors there are no stopovers, and with three there is one.
     */
    private fun getStopoverInputs(sectors: List<TravelParamsSector>): List<StopoverInput> {
        val subList: List<TravelParamsSector> = if (sectors.size < 3) {
            emptyList()
        } else {
            sectors.subList(1, sectors.lastIndex)
        }
        return subList.map { sector ->
            StopoverInput(
                commonInputFactory.createIdsAndSlugs(
                    sector.departure
                ),
                commonInputFactory.createNightRange(
                    sector.departureStatus.tts
                ),
                commonInputFactory.createDateRange(
                    sector.departureStatus.dates
                )
            )
        }
    }
}
