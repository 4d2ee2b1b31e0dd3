package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * The user tapped clear all in the place picker (selectionType: origin or destination).
 */
class SearchClearAllTapped(
    val selectionType: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
