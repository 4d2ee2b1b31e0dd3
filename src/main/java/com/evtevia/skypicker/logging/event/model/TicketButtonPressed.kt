/*
 * Records a ticket button press: booking id, segment index, check-in phase, and a TicketButtonType
 * taken from an imported Tickets enum holder.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Tickets.TicketButtonType

class TicketButtonPressed(
    val bookingId: Int,
    val indexSegment: Int,
    val checkInPhase: String,
    val buttonType: TicketButtonType
) : BaseLogEvent()
