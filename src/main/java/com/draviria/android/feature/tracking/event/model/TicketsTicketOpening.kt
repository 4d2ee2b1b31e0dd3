/*
 * Logs the opening of one ticket document, identified by booking, route and document ids, with a
 * nullable ticket type.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Tickets.TicketType

class TicketsTicketOpening(
    val bookingId: Int,
    val routeId: String,
    val documentId: String,
    val type: TicketType?
) : BaseLogEvent()
