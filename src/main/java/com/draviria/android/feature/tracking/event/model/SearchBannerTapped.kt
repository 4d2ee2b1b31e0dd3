/*
 * A search event with a banner type string, built on the shared SearchBaseLogEvent properties.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent

class SearchBannerTapped(
    val type: String,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
