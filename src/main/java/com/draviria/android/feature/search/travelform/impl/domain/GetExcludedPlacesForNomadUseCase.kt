/*
 * Collects the departure places of other sectors, so a nomad trip cannot reuse them at the sector
 * being edited. Each sector is filtered by its position relative to the edited index. Only radius
 * or place-list departures are flattened into one list, and duplicates are removed.
 */
package com.draviria.android.feature.search.travelform.impl.domain

import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector

class GetExcludedPlacesForNomadUseCase {
    operator fun invoke(
        sectors: List<TravelParamsSector>,
        sectorIndex: Int
    ): List<Place> {
        // Example with three sectors while editing index 0: index 0 is itself and index 2 is the
        // last, so only sector 1's places are returned. Departures of other kinds contribute
        // nothing.
        val departure = sectors
            .withIndex()
            .filter { (index) -> areSectorPlacesExcluded(index, sectorIndex, sectors) }
            .map { it.value }
            .mapNotNull {
                when (val sectorDeparture = it.departure) {
                    is Departure.Radius -> listOf(sectorDeparture.place)
                    is Departure.Places -> sectorDeparture.places
                    else -> null
                }
            }
            .flatten()
            .distinct()

        return departure
    }

    /**
     * A sector is kept unless it is the edited one or sits at the opposite end of the trip from
     * it. The first and last places may therefore match, which allows a round trip.
     */
    private fun areSectorPlacesExcluded(
        index: Int,
        selectedIndex: Int,
        sectors: List<TravelParamsSector>
    ): Boolean {
        if (selectedIndex == index) {
            return false
        }
        val changingFirstPlace = selectedIndex == 0
        val changingLastPlace = selectedIndex == sectors.lastIndex
        val isFirstPlace = index == 0
        val isLastPlace = index == sectors.lastIndex
        if (changingFirstPlace && isLastPlace) {
            return false
        }
        if (changingLastPlace && isFirstPlace) {
            return false
        }
        return true
    }
}
