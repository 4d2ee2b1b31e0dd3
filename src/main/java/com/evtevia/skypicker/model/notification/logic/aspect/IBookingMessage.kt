/*
 * Declares a single booking id, which BookingMessage supplies as 0 when missing.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

interface IBookingMessage {
    val bookingId: Int
}
