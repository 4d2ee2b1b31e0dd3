package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * The user tapped add all in the place picker (selectionType: origin or destination).
 */
class SearchAddAllTapped(
    val selectionType: String,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
