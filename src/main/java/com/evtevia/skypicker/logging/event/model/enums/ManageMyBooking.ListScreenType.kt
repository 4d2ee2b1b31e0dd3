package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values contain spaces and title case, e.g. "Past Bookings".
 */
enum class `ManageMyBooking$ListScreenType`(override val value: String) : LoggingEnum {
    LOGIN("Login"),
    SEARCH("Search"),
    PAST_BOOKINGS("Past Bookings"),
    ACTIVE_BOOKINGS("Active Bookings"),
    OFFLINE("Offline"),
}
