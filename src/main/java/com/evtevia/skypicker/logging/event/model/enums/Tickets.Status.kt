package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are lowercase "ok" and "error", unlike ManageMyBooking$Status's "Success" and "Failed".
 */
enum class `Tickets$Status`(override val value: String) : LoggingEnum {
    OK("ok"),
    ERROR("error"),
}
