/*
 * Builds ticket screen events from booking, passenger and segment values, mostly by calling each
 * event constructor directly. Several constructors take their arguments in a different order from
 * these factory methods, so the reordering is handled here. The opened event also converts the
 * boarding pass TicketType with toTicketType.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.extension.toTicketType
import com.evtevia.skypicker.logging.event.model.TicketButtonPressed
import com.evtevia.skypicker.logging.event.model.TicketDownloaded
import com.evtevia.skypicker.logging.event.model.TicketListDisplayed
import com.evtevia.skypicker.logging.event.model.TicketOpened
import com.evtevia.skypicker.logging.event.model.TicketPassengerPressed
import com.evtevia.skypicker.logging.event.model.TicketSegmentCollapsed
import com.evtevia.skypicker.logging.event.model.TicketSegmentExpanded
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.Status
import com.draviria.android.feature.tracking.event.model.enums.Tickets.TicketButtonType
import com.evtevia.skypicker.model.boardingpasses.TicketType

class TicketEventFactory {

    fun createTicketListDisplayed(
        bookingId: Int,
        passengerId: Int,
        rawData: String,
        segments: Int
    ) = TicketListDisplayed(bookingId, passengerId, rawData, segments)

    fun createTicketSegmentExpanded(
        bookingId: Int,
        passengerId: Int,
        checkInPhase: String
    ) = TicketSegmentExpanded(bookingId, passengerId, checkInPhase)

    fun createTicketSegmentCollapsed(
        bookingId: Int,
        passengerId: Int,
        checkInPhase: String
    ) = TicketSegmentCollapsed(bookingId, passengerId, checkInPhase)

    fun createTicketButtonPressed(
        bookingId: Int,
        passengerId: Int,
        checkInPhase: String,
        buttonType: TicketButtonType
    ) = TicketButtonPressed(bookingId, passengerId, checkInPhase, buttonType)

    /**
     * TicketDownloaded receives checkInPhase and segmentId before passengerId, so callers use this
     * method's order and the reordering happens only in the constructor call.
     */
    fun createTicketDownloaded(
        bookingId: Int,
        passengerId: Int,
        checkInPhase: String,
        segmentId: Int,
        status: Status
    ) = TicketDownloaded(bookingId, checkInPhase, segmentId, passengerId, status)

    /**
     * Here passengerStatus comes before passengerId in both the method and the event.
     */
    fun createTicketPassengerPressed(
        bookingId: Int,
        passengerStatus: String,
        passengerId: Int,
        type: TicketPassengerPressed.Type
    ) = TicketPassengerPressed(bookingId, passengerStatus, passengerId, type)

    /**
     * Uses the same reordering as the downloaded event, and type is converted with toTicketType
     * before it is stored in the event.
     */
    fun createTicketOpened(
        bookingId: Int,
        passengerId: Int,
        checkInPhase: String,
        segmentId: Int,
        type: TicketType
    ) = TicketOpened(bookingId, checkInPhase, segmentId, passengerId, type.toTicketType())
}
