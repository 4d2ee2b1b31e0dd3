/*
 * Log event holding one booking id; equality and copy use only it.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInDetailsReview(
    val bookingId: Int
) : BaseLogEvent()
