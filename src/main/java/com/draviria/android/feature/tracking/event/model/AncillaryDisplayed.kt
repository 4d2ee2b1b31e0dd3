package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A third-party ancillary (hotels, car rental) was shown; type and provider are null when unknown.
 */
class AncillaryDisplayed(
    val ancillaryType: String?,
    val ancillaryProvider: String?,
    val searchSource: String?,
) : BaseLogEvent()
