/*
 * Forwards ticket list, detail, download and opening outcomes to analytics. Each method calls the
 * matching TicketsEventFactory builder and passes the built event to eventHelper.sendEvent. No
 * state is kept between calls and nothing enforces an order, so each outcome is reported
 * independently as it happens.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.feature.tracking.event.model.enums.Tickets
import com.evtevia.skypicker.model.boardingpasses.TicketType

class TicketsEventTracker (
        private val factory: TicketsEventFactory,
        private val eventHelper: BaseEventHelper
) {

    fun onDetailRequestSuccess(ticketCount: Int) {
        eventHelper.sendEvent(factory.createTicketsDetailRequestSuccess(ticketCount))
    }

    fun onDetailRequestFailed(ticketCount: Int) {
        eventHelper.sendEvent(factory.createTicketsDetailRequestFailed(ticketCount))
    }

    fun onListRequestSuccess() {
        eventHelper.sendEvent(factory.createTicketsListRequestSuccess())
    }

    fun onListRequestFailed() {
        eventHelper.sendEvent(factory.createTicketsListRequestFailed())
    }

    fun onPdfsDeleted(ticketCount: Int) {
        eventHelper.sendEvent(factory.createTicketsPdfsDeleted(ticketCount))
    }

    fun onPkPassDetailOpened(ticketCount: Int) {
        eventHelper.sendEvent(factory.createTicketsPkPassDetailOpened(ticketCount))
    }

    /**
     * The event is built before sendEvent is called. If bookingId is not numeric, toInt() throws
     * inside the factory, nothing is sent, and the exception reaches this method's caller. The
     * same holds for onDownloadingTicketFailed and onTicketOpening.
     */
    fun onDownloadingTicketSuccess(bookingId: String, documentId: String?, ticketType: TicketType) {
        eventHelper.sendEvent(factory.createTicketsDownloadingTicketSuccess(bookingId, documentId, ticketType))
    }

    fun onDownloadingTicketFailed(
            bookingId: String,
            documentId: String?,
            ticketType: TicketType,
            reason: Tickets.Reason?) {
        eventHelper.sendEvent(factory.createTicketsDownloadingTicketFailed(bookingId, documentId, ticketType, reason))
    }

    /**
     * documentId must be non-null here, unlike in the download methods, while type may be null and
     * stays null in the event.
     */
    fun onTicketOpening(bookingId: String, routeId: String, documentId: String, type: TicketType?) {
        eventHelper.sendEvent(factory.createTicketsTicketOpening(bookingId, routeId, documentId, type))
    }

    fun onTicketRequestSuccess(ticketCount: Int) {
        eventHelper.sendEvent(factory.createTicketRequestSuccess(ticketCount))
    }

    fun onTicketRequestFailed(ticketCount: Int) {
        eventHelper.sendEvent(factory.createTicketRequestFailed(ticketCount))
    }
}
