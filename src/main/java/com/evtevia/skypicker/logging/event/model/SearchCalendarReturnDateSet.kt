/*
 * Carries one logging event for setting return-trip travel dates, with departure and return ranges
 * plus the length of stay.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * type and tripType default to "Travel" and "Return", and timeOfStayMin and timeOfStayMax are
 * stored exactly as passed in.
 */
class SearchCalendarReturnDateSet(
        val type: String = "Travel",
        val tripType: String = "Return",
        val departureOption: String,
        val departureStartDate: Long,
        val intervalFromDepartureStartDate: Int,
        val returnOption: String,
        val returnStartDate: Long,
        val intervalFromReturnStartDate: Int,
        val timeOfStayMin: Int,
        val timeOfStayMax: Int,
        val source: String,
        commonProperties: SearchBaseLogEvent.CommonProperties) : SearchBaseLogEvent(commonProperties)
