/*
 * Reads the booking token from a notification message's data and returns an empty string when it
 * is absent.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class ItineraryMessage(message: Message) {
    private val data = message.data
    val bookingToken: String
        get() = data.booking_token ?: ""
}
