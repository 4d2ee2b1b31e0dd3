package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

/**
 * Filter is loaded and displayed.
 */
class SearchFilterDisplayed(
    val filterCategory: String,
    val tripType: TripType,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
