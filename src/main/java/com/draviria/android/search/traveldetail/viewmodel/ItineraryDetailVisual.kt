/*
 * Groups sector visuals with a cabin-baggage-only flag, defaulting to an empty list and false.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class ItineraryDetailVisual(
    val isCabinBaggageOnly: Boolean = false,
    val sectors: List<SectorDetailVisual> = emptyList()
) : JsonObject()
