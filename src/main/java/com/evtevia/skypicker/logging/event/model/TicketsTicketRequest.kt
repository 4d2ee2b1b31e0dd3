package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

/**
 * Emitted when tickets for booking of given status is requested.
 * @param bookingId
 * @param status [ManageMyBooking.Status] of the booking.
 */
class TicketsTicketRequest(
    val bookingId: Int,
    val status: ManageMyBooking.Status
) : BaseLogEvent()
