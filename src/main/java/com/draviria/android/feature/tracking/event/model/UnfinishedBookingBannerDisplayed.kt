/*
 * Logs that the unfinished booking banner was shown; the event carries no data.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class UnfinishedBookingBannerDisplayed : BaseLogEvent()
