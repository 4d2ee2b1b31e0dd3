/*
 * Holds optional hour ranges and weekdays used as the inbound and outbound filters; every field
 * may be null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryFilterDateTimeArguments(
    val departureHours: Range?,
    val arrivalHours: Range?,
    val days: List<DayName>?
)
