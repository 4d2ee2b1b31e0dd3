/*
 * Log event carrying a single booking id, compared by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInHealthDeclarationDisplayed(
    val bookingId: Int
) : BaseLogEvent()
