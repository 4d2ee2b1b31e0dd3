/*
 * Carries one nomad itinerary's search arguments; stopovers is the only non-nullable property,
 * though its elements may be null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryNomadArguments(
    val source: IdsAndSlugs?,
    val destination: IdsAndSlugs?,
    val nightsCount: Range?,
    val outboundDepartureDate: DateRange?,
    val inboundDepartureDate: DateRange?,
    val stopovers: List<StopoverArguments?>
)
