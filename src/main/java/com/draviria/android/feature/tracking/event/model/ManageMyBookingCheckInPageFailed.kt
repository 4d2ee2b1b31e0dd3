/*
 * Log event holding just a booking id, equal when ids match.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInPageFailed(
    val bookingId: Int
) : BaseLogEvent()
