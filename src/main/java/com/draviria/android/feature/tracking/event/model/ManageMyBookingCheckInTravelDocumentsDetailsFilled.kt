/*
 * Log event carrying one booking id; data class methods use only it.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInTravelDocumentsDetailsFilled(
    val bookingId: Int
) : BaseLogEvent()
