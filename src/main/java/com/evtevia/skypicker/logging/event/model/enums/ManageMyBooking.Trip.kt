package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are title case, unlike the lowercase keys in TripService.
 */
enum class `ManageMyBooking$Trip`(override val value: String) : LoggingEnum {
    DOMESTIC("Domestic"),
    INTERNATIONAL("International"),
}
