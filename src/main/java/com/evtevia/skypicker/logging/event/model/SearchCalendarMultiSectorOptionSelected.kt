/*
 * Search log event for picking a multi-sector calendar option; only type has a default, and since
 * it comes first, leaving it out needs named arguments.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchCalendarMultiSectorOptionSelected(
        val type: String = "Travel",
        val tripType: String,
        val index: Int,
        val departureOption: String,
        val source: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
