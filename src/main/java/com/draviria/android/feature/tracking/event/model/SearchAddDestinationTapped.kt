/*
 * A search event with an index, passing the shared common properties to SearchBaseLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchAddDestinationTapped(
    val index: Int,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
