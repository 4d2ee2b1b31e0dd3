package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * type defaults to Travel; callers supply tripType, so one class serves every multi-sector trip type.
 */
class SearchCalendarMultiSectorOptionSelected(
    val type: String = "Travel",
    val tripType: String,
    val index: Int,
    val departureOption: String,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
