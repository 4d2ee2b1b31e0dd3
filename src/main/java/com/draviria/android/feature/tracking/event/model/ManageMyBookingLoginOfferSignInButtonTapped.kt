package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The sign-in button of the manage-booking login offer is tapped.
 */
class ManageMyBookingLoginOfferSignInButtonTapped(
    val source: Source?,
) : BaseLogEvent()
