/*
 * Holds the chosen car destination place and its type, and forwards commonProperties to
 * SearchBaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCarsDestinationSelected(
    val place: String, val type: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
