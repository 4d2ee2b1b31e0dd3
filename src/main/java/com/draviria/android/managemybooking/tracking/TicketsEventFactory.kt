/*
 * Builds the tracking event objects for ticket list, detail and ticket requests, PDF deletion,
 * pass detail opening, downloads and ticket openings. Each method is a single constructor call
 * that either hard-codes an outcome status or converts its inputs first. No state is kept, so one
 * instance can serve any number of callers. TicketsEventTracker calls exactly one builder per
 * tracking method.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.extension.toTicketType
import com.draviria.android.feature.tracking.event.model.TicketsDetailRequest
import com.draviria.android.feature.tracking.event.model.TicketsDownloadingTicket
import com.draviria.android.feature.tracking.event.model.TicketsListRequest
import com.draviria.android.feature.tracking.event.model.TicketsPdfsDeleted
import com.draviria.android.feature.tracking.event.model.TicketsPkPassDetailOpened
import com.draviria.android.feature.tracking.event.model.TicketsTicketOpening
import com.draviria.android.feature.tracking.event.model.TicketsTicketRequest
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking
import com.draviria.android.feature.tracking.event.model.enums.Tickets
import com.evtevia.skypicker.model.boardingpasses.TicketType

class TicketsEventFactory {

    /**
     * Each success/failure pair here and below builds the same event type and differs only in the
     * hard-coded ManageMyBooking.Status. Callers therefore choose the outcome by method name
     * rather than by passing a status.
     */
    fun createTicketsDetailRequestSuccess(ticketCount: Int): TicketsDetailRequest {
        return TicketsDetailRequest(ticketCount, ManageMyBooking.Status.SUCCESS)
    }

    fun createTicketsDetailRequestFailed(ticketCount: Int): TicketsDetailRequest {
        return TicketsDetailRequest(ticketCount, ManageMyBooking.Status.FAILED)
    }

    fun createTicketsListRequestSuccess(): TicketsListRequest {
        return TicketsListRequest(ManageMyBooking.Status.SUCCESS)
    }

    fun createTicketsListRequestFailed(): TicketsListRequest {
        return TicketsListRequest(ManageMyBooking.Status.FAILED)
    }

    fun createTicketsPdfsDeleted(ticketCount: Int): TicketsPdfsDeleted {
        return TicketsPdfsDeleted(ticketCount)
    }

    fun createTicketsPkPassDetailOpened(ticketCount: Int): TicketsPkPassDetailOpened {
        return TicketsPkPassDetailOpened(ticketCount)
    }

    /**
     * bookingId is parsed with toInt(), which throws NumberFormatException for anything that is
     * not a decimal Int, e.g. "12a" or "3000000000", so callers must pass a numeric id. A null
     * documentId is sent as an empty string. Download events use Tickets.Status OK and ERROR
     * rather than ManageMyBooking.Status, and the ticket type is converted through toTicketType().
     */
    fun createTicketsDownloadingTicketSuccess(bookingId: String, documentId: String?, ticketType: TicketType): TicketsDownloadingTicket {
        return TicketsDownloadingTicket(bookingId.toInt(), documentId ?: "", ticketType.toTicketType(), Tickets.Status.OK)
    }

    /**
     * The failure builder also carries the optional reason, which may be null; the success builder
     * passes no reason at all.
     */
    fun createTicketsDownloadingTicketFailed(
            bookingId: String,
            documentId: String?,
            ticketType: TicketType,
            reason: Tickets.Reason?): TicketsDownloadingTicket {
        return TicketsDownloadingTicket(bookingId.toInt(), documentId ?: "", ticketType.toTicketType(), Tickets.Status.ERROR, reason)
    }

    /**
     * The same toInt() rule applies to bookingId. Here documentId is non-null, and a null type
     * stays null through the safe call instead of being converted.
     */
    fun createTicketsTicketOpening(bookingId: String, routeId: String, documentId: String, type: TicketType?): TicketsTicketOpening {
        return TicketsTicketOpening(bookingId.toInt(), routeId, documentId, type?.toTicketType())
    }

    fun createTicketRequestSuccess(ticketCount: Int): TicketsTicketRequest {
        return TicketsTicketRequest(ticketCount, ManageMyBooking.Status.SUCCESS)
    }

    fun createTicketRequestFailed(ticketCount: Int): TicketsTicketRequest {
        return TicketsTicketRequest(ticketCount, ManageMyBooking.Status.FAILED)
    }
}
