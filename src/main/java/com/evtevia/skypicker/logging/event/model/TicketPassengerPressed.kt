/*
 * Records a pressed passenger entry with booking id, passenger status string, passenger id and the
 * chosen action type.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum

class TicketPassengerPressed(
    val bookingId: Int,
    val passengerStatus: String,
    val passengerID: Int,
    val type: Type
) : BaseLogEvent() {

    /**
     * Type meets LoggingEnum by overriding value, so each constant carries its logged string; for
     * example, APAXI gives "Add Additional Passenger Information".
     */
    enum class Type(override val value: String) : LoggingEnum {
        DOWNLOAD("Download"),
        OPEN("Open"),
        ADD_PASSENGER_INFO("Add Passenger Info"),
        APAXI("Add Additional Passenger Information")
    }
}
