/*
 * Records a one-way option choice; only type has a default, so the caller must always give
 * tripType.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarOneWayOptionSelected(
    val type: String = "Travel",
    val tripType: String,
    val departureOption: String,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
