/*
 * Log event for a closed travel tip, with two free text fields and the shared properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchTravelTipClosed(
    val type: String,
    val travelTipType: String,
    commonProperties: CommonProperties
): SearchBaseLogEvent(commonProperties)
