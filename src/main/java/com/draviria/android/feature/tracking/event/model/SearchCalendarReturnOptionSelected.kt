/*
 * Records departure and return options for a travel calendar; type defaults to Travel, while the
 * caller must supply tripType.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCalendarReturnOptionSelected(
    val type: String = "Travel",
    val tripType: String,
    val departureOption: String,
    val returnOption: String,
    val source: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
