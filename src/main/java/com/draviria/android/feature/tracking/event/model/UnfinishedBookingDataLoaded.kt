/*
 * Logs whether the loaded data showed an unfinished booking.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class UnfinishedBookingDataLoaded(
    val hasUnfinishedBooking: Boolean
) : BaseLogEvent()
