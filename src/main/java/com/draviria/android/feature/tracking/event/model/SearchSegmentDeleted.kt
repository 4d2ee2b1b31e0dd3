/*
 * Log event for a deleted search segment, carrying the trip type and the segment's index plus the
 * shared properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchSegmentDeleted(
    val tripType: TripType,
    val index: Int,
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties)
