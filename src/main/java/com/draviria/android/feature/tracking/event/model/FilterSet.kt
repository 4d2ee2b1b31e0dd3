/*
 * Search event for one filter value chosen within a category, together with the trip type it
 * applies to.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class FilterSet(
        val category: String,
        val filterValue: String,
        val tripType: TripType,
        commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
