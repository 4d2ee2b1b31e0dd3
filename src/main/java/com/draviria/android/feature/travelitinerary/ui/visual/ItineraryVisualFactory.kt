/*
 * Maps a TravelItinerary to an ItineraryVisual, copying two flags and building one SectorVisual
 * per kept sector.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.feature.travelitinerary.domain.TravelItinerary

internal class ItineraryVisualFactory(
    private val sectorVisualFactory: SectorVisualFactory
) {

    fun create(itinerary: TravelItinerary): ItineraryVisual {
        return ItineraryVisual(
            isCabinBaggageOnly = itinerary.bags.isCabinOnly,
            isThc = itinerary.travelHack.isTrueHiddenCity,
            sectors = itinerary.sectors.filter {
                // Sectors with empty segmentsWithoutLastHidden are dropped before mapIndexed, so
                // indexes count only kept sectors: keeping original sectors 0 and 2 passes 0 and
                // 1.
                it.segmentsWithoutLastHidden.isNotEmpty()
            }.mapIndexed { index, sector ->
                sectorVisualFactory.create(itinerary, sector, index)
            }
        )
    }
}
