package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A third-party ancillary was bought (its confirmation page was reached).
 */
class AncillaryPurchased(
    val ancillaryType: String?,
    val ancillaryProvider: String?,
) : BaseLogEvent()
