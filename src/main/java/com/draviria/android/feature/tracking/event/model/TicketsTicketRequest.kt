/*
 * Logs a ticket request for one booking, with its status taken from the ManageMyBooking enum.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking.Status

class TicketsTicketRequest(
    val bookingId: Int,
    val status: Status
) : BaseLogEvent()
