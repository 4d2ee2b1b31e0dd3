package com.draviria.android.feature.itinerary.api

import kotlinx.datetime.LocalDateTime

/**
 * Departure or arrival in a [Segment].
 */
data class Waypoint(
    private val datetime: LocalDateTime,
    private val city: String,
    private val code: String?,
    private val station: String?,
    private val originalDatetime: LocalDateTime?,
    private val originalCity: String?,
    private val originalCode: String?,
    private val originalStation: String?,
    private val warning: Boolean
)
