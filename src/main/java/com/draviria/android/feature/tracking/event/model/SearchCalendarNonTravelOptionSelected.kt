/*
 * Records the departure and return options picked in a non-travel calendar; every argument is
 * required and nothing is computed.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarNonTravelOptionSelected(
    val type: String,
    val departureOption: String,
    val returnOption: String,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
