/*
 * Log event carrying only a booking id, compared by that id.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInAddCheckinDetailsTapped(
    val bookingId: Int
) : BaseLogEvent()
