/*
 * Log event that carries a booking id, a segment index and a check-in phase string.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class TicketSegmentCollapsed(
    val bookingId: Int,
    val indexSegment: Int,
    val checkInPhase: String
) : BaseLogEvent()
