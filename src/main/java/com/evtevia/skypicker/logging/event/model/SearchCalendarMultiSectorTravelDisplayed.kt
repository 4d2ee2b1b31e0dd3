/*
 * Search log event for showing the multi-sector travel calendar, where type defaults to "Travel"
 * but tripType must always be given.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchCalendarMultiSectorTravelDisplayed(
        val type: String = "Travel",
        val tripType: String,
        val index: Int,
        val source: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
