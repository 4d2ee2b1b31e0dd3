/*
 * Search event for hotel guest selection: adult and infant counts plus an array of infant ages.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchHotelsPassengerSelected(
    val adults: Int,
    val infants: Int,
    val infantsAge: IntArray,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
