/*
 * Search log event for setting a nomad date with a stay range, where type and tripType default to
 * "Travel" and "Nomad"; callers name the later arguments to skip these defaults.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

class SearchCalendarNomadDateSet(
        val type: String = "Travel",
        val tripType: String = "Nomad",
        val index: Int,
        val departureOption: String,
        val departureStartDate: Long,
        val intervalFromDepartureStartDate: Int,
        val timeOfStayMin: Int,
        val timeOfStayMax: Int,
        val source: String,
        commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
