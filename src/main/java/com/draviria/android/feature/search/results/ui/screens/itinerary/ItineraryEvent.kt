/*
 * Lists the user actions and impressions that an itinerary card in the search results can report.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import com.draviria.android.feature.travelitinerary.domain.TravelItinerary

sealed interface ItineraryEvent {

    /**
     * Carries the itinerary the user tapped, so the handler needs no other lookup.
     */
    data class ItineraryClick(
        val travelItinerary: TravelItinerary,
    ) : ItineraryEvent

    object CheaperThanAirlineClick : ItineraryEvent

    object CheaperThanAirlineDisplay : ItineraryEvent

    /**
     * Identifies the changed sector both by id and by its position.
     */
    data class SectorLockChange(
        val sectorId: String,
        val sectorIndex: Int,
    ) : ItineraryEvent

    object ScarcityClick : ItineraryEvent
}
