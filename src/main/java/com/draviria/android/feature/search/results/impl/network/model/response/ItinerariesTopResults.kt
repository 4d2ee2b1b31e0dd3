/*
 * Holds the eleven optional itinerary summaries read from a search results response, each with
 * only an optional price and duration.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItinerariesTopResults(
    val best: SimpleItinerary?,
    val cheapest: SimpleItinerary?,
    val fastest: SimpleItinerary?,

    val sourceTakeoffAsc: SimpleItinerary?,
    val sourceTakeoffDesc: SimpleItinerary?,
    val sourceLandingAsc: SimpleItinerary?,
    val sourceLandingDesc: SimpleItinerary?,
    val destinationTakeoffAsc: SimpleItinerary?,
    val destinationTakeoffDesc: SimpleItinerary?,
    val destinationLandingAsc: SimpleItinerary?,
    val destinationLandingDesc: SimpleItinerary?
) {

    /**
     * Both properties are nullable, so a JSON object that lacks price or duration still produces
     * an instance.
     */
    @JsonClass(generateAdapter = true)
    data class SimpleItinerary(
        val price: Money?,
        val duration: Int?
    )
}
