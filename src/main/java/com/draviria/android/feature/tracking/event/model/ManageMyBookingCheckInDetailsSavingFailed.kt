/*
 * Log event recording a booking id as its sole data field.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInDetailsSavingFailed(
    val bookingId: Int
) : BaseLogEvent()
