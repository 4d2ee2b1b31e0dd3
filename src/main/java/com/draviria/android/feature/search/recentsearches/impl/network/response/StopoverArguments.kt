/*
 * Holds stopover filters as a data class whose Moshi adapter is generated from its constructor.
 * Every property is nullable with no default, so any key may be absent or null and then reads as
 * null.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopoverArguments(
    val location: IdsAndSlugs?,
    val nightsCount: Range?,
    val dates: DateRange?,
    val departureMaxStopsCount: Int?,
    val arrivalMaxStopsCount: Int?,
    val arrivalDays: List<DayName>?,
    val departureDays: List<DayName>?,
    val departureHours: Range?,
    val arrivalHours: Range?,
    val forceContinuity: Boolean?,
)
