/*
 * Carries one logging event for a departure and return option picked in a non-travel calendar.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * No parameter has a default, so every field must be given.
 */
class SearchCalendarNonTravelOptionSelected(
        val type: String,
        val departureOption: String,
        val returnOption: String,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
