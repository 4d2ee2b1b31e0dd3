package com.evtevia.skypicker.logging.event.model.enums

/**
 * Both values equal the first two BaggageAvailability strings, so their logs share wording.
 */
enum class `ManageMyBooking$FlightServiceError`(override val value: String) : LoggingEnum {
    BAGGAGE_DISABLED("Baggage disabled"),
    LATE_FOR_CHANGES("Late for changes"),
}
