package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

/**
 * Emitted when list of tickets for booking of given status is requested.
 * @param status [ManageMyBooking.Status] of the booking.
 */
class TicketsListRequest(val status: ManageMyBooking.Status) : BaseLogEvent()
