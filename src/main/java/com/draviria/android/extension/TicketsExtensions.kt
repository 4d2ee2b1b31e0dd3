/*
 * Maps each boarding-pass TicketType onto the tracking event's Tickets.TicketType constant of the
 * same name, one to one.
 */
package com.draviria.android.extension

import com.draviria.android.feature.tracking.event.model.enums.Tickets
import com.evtevia.skypicker.model.boardingpasses.TicketType

internal fun TicketType.toTicketType(): Tickets.TicketType {
    // The when has no else branch, so a new source constant breaks compilation until it is mapped
    // here.
    return when (this) {
        TicketType.E_TICKET -> Tickets.TicketType.E_TICKET
        TicketType.TRANSFER_TICKET -> Tickets.TicketType.TRANSFER_TICKET
        TicketType.BOARDING_TICKET -> Tickets.TicketType.BOARDING_TICKET
        TicketType.INVOICE_TICKET -> Tickets.TicketType.INVOICE_TICKET
        TicketType.RUSSIAN_INVOICE_TICKET -> Tickets.TicketType.RUSSIAN_INVOICE_TICKET
        TicketType.PK_PASS -> Tickets.TicketType.PK_PASS
        TicketType.NATIVE_E_TICKET -> Tickets.TicketType.NATIVE_E_TICKET
    }
}
