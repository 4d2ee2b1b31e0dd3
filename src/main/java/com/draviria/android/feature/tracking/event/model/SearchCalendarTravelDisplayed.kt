/*
 * Records a travel calendar display, keyed by a required tripType, and forwards commonProperties
 * to SearchBaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarTravelDisplayed(
    val type: String = "Travel",
    val tripType: String,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
