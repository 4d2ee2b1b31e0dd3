/*
 * Reads the booking id from a notification message's data and falls back to 0 when bid is absent.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class BookingMessage(
    message: Message
) : IBookingMessage {
    private val data = message.data
    override val bookingId: Int
        get() = data.bid ?: 0
}
