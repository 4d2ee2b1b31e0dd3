package com.evtevia.skypicker.logging.event.model.enums

/**
 * Events carry the `value` strings, so renaming a constant does not change what is logged.
 */
enum class `ManageMyBooking$ChangesAndCancellationOption`(override val value: String) : LoggingEnum {
    REFUND("Refund"),
    CANCELLATION("Cancellation"),
    CHANGE_ITINERARY("Change itinerary"),
}
