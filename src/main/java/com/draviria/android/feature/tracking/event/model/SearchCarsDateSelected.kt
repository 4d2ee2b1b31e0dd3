/*
 * Records a car date range as firstDate, lastDate and days; days is passed in, not computed from
 * the two dates.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCarsDateSelected(
    val firstDate: Long, val lastDate: Long, val days: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
