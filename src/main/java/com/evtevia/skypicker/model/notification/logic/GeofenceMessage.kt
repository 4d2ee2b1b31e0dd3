/*
 * Wraps a network message as a geofence notification, reading iata, city, geofence type and route
 * straight from the payload data and the booking id from a booking helper. Missing strings become
 * empty and a missing geofence type becomes SOURCE, so none of these getters returns null.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.GeofenceType
import com.evtevia.skypicker.model.notification.logic.aspect.BookingMessage as BookingMessageInternal
import com.evtevia.skypicker.model.notification.logic.aspect.IBookingMessage
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage

class GeofenceMessage(message: NetworkMessage) : Message(message), IBookingMessage {

    private val bookingMessage = BookingMessageInternal(message)

    @Transient
    private val data = message.data

    val iata: String
        get() {
            return data.iata ?: ""
        }

    val city: String
        get() {
            return data.city ?: ""
        }

    val geofenceType: GeofenceType
        get() {
            return data.geofenceType ?: GeofenceType.SOURCE
        }

    val routeId: String
        get() {
            return data.routeId ?: ""
        }

    override val bookingId: Int
        get() {
            return bookingMessage.bookingId
        }

    override fun isValid(): Boolean {
        return iata.isNotBlank()
    }
}
