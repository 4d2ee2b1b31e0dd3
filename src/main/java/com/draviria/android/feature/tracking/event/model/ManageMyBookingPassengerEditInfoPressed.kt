/*
 * Log event holding a booking id and an index, equal when both fields match.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingPassengerEditInfoPressed(
    val bookingId: Int,
    val index: Int
) : BaseLogEvent()
