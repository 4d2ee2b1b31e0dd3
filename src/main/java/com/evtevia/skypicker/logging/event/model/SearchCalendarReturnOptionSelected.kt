/*
 * Carries one logging event for departure and return travel options being picked in the calendar.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Only type has a default ("Travel"), so tripType and the later fields must be supplied.
 */
class SearchCalendarReturnOptionSelected(
        val type: String = "Travel",
        val tripType: String,
        val departureOption: String,
        val returnOption: String,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
