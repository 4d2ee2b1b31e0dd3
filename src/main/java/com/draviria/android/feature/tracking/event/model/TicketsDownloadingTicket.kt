/*
 * Records one ticket document download as a log event: booking and document ids, a nullable ticket
 * type, a Tickets status, and a reason that defaults to null so callers may omit it.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Tickets.Reason
import com.draviria.android.feature.tracking.event.model.enums.Tickets.Status
import com.draviria.android.feature.tracking.event.model.enums.Tickets.TicketType

class TicketsDownloadingTicket(
    val bookingId: Int,
    val documentId: String,
    val type: TicketType?,
    val status: Status,
    val reason: Reason? = null
) : BaseLogEvent()
