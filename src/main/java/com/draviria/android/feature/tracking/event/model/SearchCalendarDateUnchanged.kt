package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * The picker closed with its dates as they were: only the time spent on it is reported.
 */
class SearchCalendarDateUnchanged(
    val secondsSpentOnPicker: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
