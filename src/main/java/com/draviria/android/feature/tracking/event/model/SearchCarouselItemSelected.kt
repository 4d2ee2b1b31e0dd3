/*
 * Holds the chosen carousel item and the reachedEnd flag, and forwards commonProperties to the
 * base class.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchCarouselItemSelected(
    val item: String,
    val reachedEnd: Boolean,
    commonProperties: SearchBaseLogEvent.CommonProperties
) : SearchBaseLogEvent(commonProperties)
