/*
 * Carries a one-way date choice.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * The defaulted type and tripType come first, so callers that keep those defaults must pass the
 * later arguments by name, not by position.
 */
class SearchCalendarOneWayDateSet(
    val type: String = "Travel",
    val tripType: String = "Oneway",
    val departureOption: String,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val source: String,
    val secondsSpentOnPicker: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
