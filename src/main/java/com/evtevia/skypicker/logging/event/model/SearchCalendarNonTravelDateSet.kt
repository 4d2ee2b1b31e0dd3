/*
 * Carries the values of one logging event for setting non-travel calendar dates.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Every field is read-only and has no default, and commonProperties is handed straight to the
 * SearchBaseLogEvent constructor.
 */
class SearchCalendarNonTravelDateSet(
        val type: String,
        val departureOption: String,
        val departureStartDate: Long,
        val intervalFromDepartureStartDate: Int,
        val returnOption: String,
        val returnStartDate: Long,
        val intervalFromReturnStartDate: Int,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
