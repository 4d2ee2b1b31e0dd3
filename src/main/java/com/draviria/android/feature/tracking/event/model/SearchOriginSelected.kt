/*
 * Search event for an origin choice whose places, count and index are all nullable and default to
 * null. @JvmOverloads gives Java callers constructors that drop index, then placesCount, then
 * places, always keeping commonProperties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchOriginSelected @JvmOverloads constructor(
    val places: Array<String>? = null,
    val placesCount: Int? = null,
    val index: Int? = null,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
