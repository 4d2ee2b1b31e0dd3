package com.evtevia.skypicker.logging.event.model.enums

enum class `ManageMyBooking$BaggageAvailability`(override val value: String) : LoggingEnum {
    BAGGAGE_DISABLED("Baggage disabled"),
    LATE_FOR_CHANGES("Late for changes"),
    AVAILABLE("Available"),
}
