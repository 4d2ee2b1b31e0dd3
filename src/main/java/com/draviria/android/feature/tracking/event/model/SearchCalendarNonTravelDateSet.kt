/*
 * Records a non-travel date choice, with the departure and return fields side by side.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * No parameter has a default, so callers must pass every value, type included, unlike the travel
 * events.
 */
class SearchCalendarNonTravelDateSet(
    val type: String,
    val departureOption: String,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val returnOption: String,
    val returnStartDate: Long,
    val intervalFromReturnStartDate: Int,
    val source: String,
    val secondsSpentOnPicker: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
