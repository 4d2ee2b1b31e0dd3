package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

/**
 * The "More options" button pressed on filtering screen.
 */
class SearchFilterMoreOptionsExpanded(
    val filterCategory: String,
    val tripType: TripType,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
