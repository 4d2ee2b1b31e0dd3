/*
 * Records an opened ticket for one passenger and segment of a booking; only type, a TicketType,
 * may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Tickets.TicketType

class TicketOpened(
    val bookingId: Int,
    val checkInPhase: String,
    val passengerID: Int,
    val indexSegment: Int,
    val type: TicketType?
) : BaseLogEvent()
