/*
 * Whole-itinerary display state; defaults describe an itinerary without sectors.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

data class ItineraryVisual(
    val isCabinBaggageOnly: Boolean = false,
    val isThc: Boolean = false,
    val sectors: List<SectorVisual> = emptyList()
)
