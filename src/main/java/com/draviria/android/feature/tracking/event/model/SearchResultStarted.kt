/*
 * Log event for a started search, recording the trip type, the wide search and anytime flags, the
 * sorting and the query text; the common properties go to SearchBaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchResultStarted(
    val tripType: TripType,
    val wideSearch: Boolean,
    val sorting: String,
    val query: String,
    val fromAnytime: Boolean,
    val toAnytime: Boolean,
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties)
