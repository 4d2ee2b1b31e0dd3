/*
 * Log event for swapping places in search; it carries only the shared properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchSwitchPlacesSelected(
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties)
