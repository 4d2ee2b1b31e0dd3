/*
 * Carries one logging event for a one-way departure option being picked in the calendar.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Only type defaults to "Travel", so tripType must still be supplied, and later arguments need
 * names when type is left out.
 */
class SearchCalendarOneWayOptionSelected(
        val type: String = "Travel",
        val tripType: String,
        val departureOption: String,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
