/*
 * Search log event for setting a multi-city date, where type and tripType default to fixed
 * strings; because these defaulted parameters come first, callers must use named arguments to skip
 * them.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchCalendarMultiCityDateSet(
        val type: String = "Travel",
        val tripType: String = "Multicity",
        val index: Int,
        val departureOption: String,
        val departureStartDate: Long,
        val intervalFromDepartureStartDate: Int,
        val source: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
