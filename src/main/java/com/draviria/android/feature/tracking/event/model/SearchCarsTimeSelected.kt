/*
 * Holds a chosen time as hour, minute, a Long dateTime and a type string, in a search log event.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCarsTimeSelected(
    val hour: Int,
    val minute: Int,
    val dateTime: Long,
    val type: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
