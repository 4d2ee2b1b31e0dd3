/*
 * Bundles an itinerary with its search type and a booking token.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import com.draviria.android.feature.itinerary.api.Itinerary

/**
 * bookingToken is private but still appears in the generated equals, hashCode and toString.
 */
data class ItineraryInfo(
    private val bookingToken: String,
    val itinerary: Itinerary,
    val searchType: SearchType
) {
    enum class SearchType {
        OneWay,
        MultiCity,
        Return
    }
}
