/*
 * Carries one logging event for the travel calendar being shown, tagged with trip type and source.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * type defaults to "Travel", and tripType has no default.
 */
class SearchCalendarTravelDisplayed(
        val type: String = "Travel",
        val tripType: String,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
