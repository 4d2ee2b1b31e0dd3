/*
 * Log event with a single booking id; it is a plain class, so instances compare by identity.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class ManageMyBookingPassengersListDisplayed(
    val bookingId: Int,
) : BaseLogEvent()
