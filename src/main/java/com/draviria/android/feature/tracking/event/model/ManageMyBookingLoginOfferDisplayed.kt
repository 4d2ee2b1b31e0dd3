package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The manage-booking login offer is shown.
 */
class ManageMyBookingLoginOfferDisplayed(
    val source: Source?,
) : BaseLogEvent()
