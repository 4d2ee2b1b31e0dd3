package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * type and tripType default to Travel and Multicity; the sector index and departure fields are passed.
 */
class SearchCalendarMultiCityDateSet(
    val type: String = "Travel",
    val tripType: String = "Multicity",
    val index: Int,
    val departureOption: String,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val source: String,
    val secondsSpentOnPicker: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
