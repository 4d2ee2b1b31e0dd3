package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are title case, whereas Tickets$Status logs lowercase strings.
 */
enum class `ManageMyBooking$Status`(override val value: String) : LoggingEnum {
    SUCCESS("Success"),
    FAILED("Failed"),
}
