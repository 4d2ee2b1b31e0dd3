/*
 * Holds the optional endpoints, outbound and inbound date ranges, and a nights-count range of a
 * return itinerary for Moshi to read.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryReturnArguments(
    val source: IdsAndSlugs?,
    val destination: IdsAndSlugs?,
    val outboundDepartureDate: DateRange?,
    val outboundArrivalDate: DateRange?,
    val inboundDepartureDate: DateRange?,
    val inboundArrivalDate: DateRange?,
    val nightsCount: Range?
)
