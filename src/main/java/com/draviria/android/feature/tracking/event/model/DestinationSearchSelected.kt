/*
 * Search event for a destination search selection, carrying its input string and the common search
 * properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class DestinationSearchSelected(
        val input: String,
        commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
