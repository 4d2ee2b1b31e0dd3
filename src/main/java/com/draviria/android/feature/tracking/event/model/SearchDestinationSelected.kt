package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

/**
 * Destination selected.
 *
 * @param places - list of places.
 * @param placesCount - count of places in places.
 * @param index - index of button which was tapped by user.
 */
class SearchDestinationSelected @JvmOverloads constructor(
    val places: Array<String>? = null,
    val placesCount: Int? = null,
    val index: Int? = null,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
