package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Tickets

/**
 * Emitted when ticket details for [bookingId], [routeId], [type] and [documentId] opened.
 * @param bookingId
 * @param routeId
 * @param type [Tickets.TicketType].
 */
class TicketsTicketOpening(
    val bookingId: String,
    val routeId: String,
    val documentId: String,
    val type: Tickets.TicketType?
) : BaseLogEvent()
