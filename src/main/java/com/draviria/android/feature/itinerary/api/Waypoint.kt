package com.draviria.android.feature.itinerary.api

import kotlinx.datetime.LocalDateTime

/**
 * Departure or arrival in a [Segment].
 */
data class Waypoint(
    val datetime: LocalDateTime,
    val city: String,
    val code: String?,
    val station: String?,
    val originalDatetime: LocalDateTime?,
    val originalCity: String?,
    val originalCode: String?,
    val originalStation: String?,
    val warning: Boolean
)
