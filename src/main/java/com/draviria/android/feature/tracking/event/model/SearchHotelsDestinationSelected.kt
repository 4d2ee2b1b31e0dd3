/*
 * Search event for a chosen hotel destination, storing just the place string with the shared
 * context.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchHotelsDestinationSelected(
    val place: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
