/*
 * Holds a cabin-bag count and two itinerary eligibility flags; the defaults mean nothing is added
 * or eligible.
 */
package com.draviria.android.feature.search.results.api.domain

import java.io.Serializable

data class BaggageEligibility(
    val numberOfCabinBagsToAdd: Int = 0,
    val topFiveItinerariesEligible: Boolean = false,
    val topFifteenItinerariesEligible: Boolean = false
) : Serializable {

    /**
     * Computed once at construction from both flags.
     */
    val anyItinerariesEligible: Boolean = topFiveItinerariesEligible || topFifteenItinerariesEligible

}
