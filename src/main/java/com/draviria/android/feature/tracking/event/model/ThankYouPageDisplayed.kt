package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The thank-you page was shown after a booking.
 */
class ThankYouPageDisplayed : BaseLogEvent()
