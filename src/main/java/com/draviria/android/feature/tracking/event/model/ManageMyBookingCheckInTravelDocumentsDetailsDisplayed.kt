/*
 * Log event whose only data is a booking id, compared by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInTravelDocumentsDetailsDisplayed(
    val bookingId: Int
) : BaseLogEvent()
