/*
 * Holds the values for one multi-sector travel calendar display event and forwards the shared
 * properties to SearchBaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarMultiSectorTravelDisplayed(
    val type: String = "Travel",
    val tripType: String,
    val index: Int,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
