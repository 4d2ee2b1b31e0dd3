package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking

/**
 * Emitted when the detail of [bookingId] is requested, with the request's [ManageMyBooking.Status].
 */
class TicketsDetailRequest(
    val bookingId: Int,
    val status: ManageMyBooking.Status
) : BaseLogEvent()
