package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are the button labels, e.g. SHOW_E_TICKET logs "Show e-ticket".
 */
enum class `Tickets$TicketButtonType`(override val value: String) : LoggingEnum {
    ADD_PASSENGER_INFO("Add Passenger Info"),
    APAXI("Add Additional Passenger Information"),
    REQUEST_REFUND("Request Refund"),
    SHOW_CHECK_IN_INFO("Show check-in info"),
    SHOW_E_TICKET("Show e-ticket"),
}
