package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * Sent when the search is displayed.
 * @param source where the search was displayed from
 * @param listType type of destination list, if any
 */
class SearchDisplayed(
    val source: String,
    val listType: String?,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
