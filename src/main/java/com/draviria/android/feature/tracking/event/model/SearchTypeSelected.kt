/*
 * Log event for a picked search type, recorded as a free text value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchTypeSelected(
    val type: String,
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties)
