package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Tickets

/**
 * Emitted when ticket for [bookingId] and [documentId] is being downloaded.
 * @param bookingId
 * @param status [Tickets.Status].
 * @param reason See [Tickets.Reason].
 */
class TicketsDownloadingTicket(
    val bookingId: String,
    val documentId: String,
    val type: Tickets.TicketType?,
    val status: Tickets.Status,
    val reason: Tickets.Reason? = null
) : BaseLogEvent()
