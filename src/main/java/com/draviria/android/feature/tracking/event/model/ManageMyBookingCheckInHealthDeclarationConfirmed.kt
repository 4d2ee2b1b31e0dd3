/*
 * Log event whose only payload is the booking id it concerns.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInHealthDeclarationConfirmed(
    val bookingId: Int
) : BaseLogEvent()
