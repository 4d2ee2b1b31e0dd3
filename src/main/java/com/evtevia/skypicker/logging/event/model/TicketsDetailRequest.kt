package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

/**
 * Emitted when knowing [ManageMyBooking.Status] of [bookingId] is requested.
 * @param bookingId
 * @param status [ManageMyBooking.Status] of the booking.
 */
class TicketsDetailRequest(
    val bookingId: Int,
    val status: ManageMyBooking.Status
) : BaseLogEvent()
