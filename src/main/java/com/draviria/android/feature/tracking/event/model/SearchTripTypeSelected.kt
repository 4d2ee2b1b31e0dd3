/*
 * Log event for a picked trip type, given as free text rather than the TripType enum.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchTripTypeSelected(
    val type: String,
    commonProperties: CommonProperties
): SearchBaseLogEvent(commonProperties)
