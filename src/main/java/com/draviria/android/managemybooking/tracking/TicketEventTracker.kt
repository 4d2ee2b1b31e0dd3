/*
 * Turns user actions on the per-segment ticket screen into analytics events. Each method passes
 * its arguments to one builder on the injected TicketEventFactory and hands the result to
 * eventHelper.sendEvent once. The class keeps no state beyond its two collaborators and enforces
 * no order, so its methods can be called in any sequence and any number of times.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.viewmodel.TicketsViewModel
import com.evtevia.skypicker.logging.event.model.TicketPassengerPressed
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking
import com.draviria.android.feature.tracking.event.model.enums.Tickets
import com.evtevia.skypicker.model.boardingpasses.TicketType

class TicketEventTracker (
        private val factory: TicketEventFactory,
        private val eventHelper: BaseEventHelper
) {

    /**
     * Only bookingId and segmentPosition are read from arguments; ticketCount and rawData are
     * passed through exactly as the caller supplies them.
     */
    fun onListDisplayed(arguments: TicketsViewModel.Arguments, ticketCount: Int, rawData: String) {
        eventHelper.sendEvent(factory.createTicketListDisplayed(arguments.bookingId, ticketCount, rawData, arguments.segmentPosition))
    }

    fun onSegmentExpanded(segmentPosition: Int, ticketCount: Int, checkInPhase: String) {
        eventHelper.sendEvent(factory.createTicketSegmentExpanded(segmentPosition, ticketCount, checkInPhase))
    }

    fun onSegmentCollapsed(segmentPosition: Int, ticketCount: Int, checkInPhase: String) {
        eventHelper.sendEvent(factory.createTicketSegmentCollapsed(segmentPosition, ticketCount, checkInPhase))
    }

    fun onButtonPressed(segmentPosition: Int, ticketCount: Int, checkInPhase: String, buttonType: Tickets.TicketButtonType) {
        eventHelper.sendEvent(factory.createTicketButtonPressed(segmentPosition, ticketCount, checkInPhase, buttonType))
    }

    /**
     * Success and failure both go through createTicketDownloaded and differ only in the
     * ManageMyBooking.Status passed: SUCCESS here, FAILED in onDownloadedFailed. Both outcomes
     * therefore reach the same builder with the same other arguments.
     */
    fun onDownloadedSuccess(segmentPosition: Int, ticketCount: Int, checkInPhase: String, passengerCount: Int) {
        eventHelper.sendEvent(factory.createTicketDownloaded(segmentPosition, ticketCount, checkInPhase, passengerCount, ManageMyBooking.Status.SUCCESS))
    }

    fun onDownloadedFailed(segmentPosition: Int, ticketCount: Int, checkInPhase: String, passengerCount: Int) {
        eventHelper.sendEvent(factory.createTicketDownloaded(segmentPosition, ticketCount, checkInPhase, passengerCount, ManageMyBooking.Status.FAILED))
    }

    /**
     * Unlike the other segment methods, this one takes passengerStatus instead of checkInPhase and
     * passes it second, right after segmentPosition, so argument order differs from its
     * neighbours.
     */
    fun onPassengerPressed(segmentPosition: Int, passengerStatus: String, ticketCount: Int, type: TicketPassengerPressed.Type) {
        eventHelper.sendEvent(factory.createTicketPassengerPressed(segmentPosition, passengerStatus, ticketCount, type))
    }

    /**
     * The TicketType is handed to the builder unconverted; any mapping of it happens inside
     * createTicketOpened.
     */
    fun onOpened(segmentPosition: Int, ticketCount: Int, checkInPhase: String, passengerCount: Int, type: TicketType) {
        eventHelper.sendEvent(factory.createTicketOpened(segmentPosition, ticketCount, checkInPhase, passengerCount, type))
    }
}
