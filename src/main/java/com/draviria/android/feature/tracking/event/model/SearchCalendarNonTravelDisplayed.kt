/*
 * Holds the type and source of a non-travel calendar display and passes commonProperties to
 * SearchBaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarNonTravelDisplayed(
    val type: String,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
