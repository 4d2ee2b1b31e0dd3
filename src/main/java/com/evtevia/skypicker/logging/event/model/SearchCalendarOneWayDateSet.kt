/*
 * Carries one logging event for setting a one-way travel date in the calendar.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * type and tripType default to "Travel" and "One Way", and because they come first, later
 * arguments must be named to use those defaults.
 */
class SearchCalendarOneWayDateSet(
        val type: String = "Travel",
        val tripType: String = "One Way",
        val departureOption: String,
        val departureStartDate: Long,
        val intervalFromDepartureStartDate: Int,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
