/*
 * Holds the optional source, destination and outbound date ranges of a one-way itinerary, read
 * from JSON by Moshi.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryOnewayArguments(
    val source: IdsAndSlugs?,
    val destination: IdsAndSlugs?,
    val outboundDepartureDate: DateRange?,
    val outboundArrivalDate: DateRange?
)
