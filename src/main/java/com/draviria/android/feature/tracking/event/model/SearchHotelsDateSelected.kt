/*
 * Search event for a chosen hotel date range, given as two Long dates plus a day count.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchHotelsDateSelected(
    val firstDate: Long,
    val lastDate: Long,
    val days: Int,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
