/*
 * Carries one multicity itinerary's search arguments from a network response; every property is
 * nullable, so a JSON key that is absent becomes null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryMulticityArguments(
    val source: IdsAndSlugs?,
    val destination: IdsAndSlugs?,
    val outboundDepartureDate: DateRange?,
    val outboundArrivalDate: DateRange?,
    val nightsCount: Range?,
    val maxStopsCount: Int?,
    val stopoverTime: Range?,
    val outbound: ItineraryFilterDateTimeArguments?,
    val allowOvernightStopover: Boolean?
)
