package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are title-case labels, unlike the camelCase keys in FlightService.
 */
enum class `ManageMyBooking$ExplorePlaceType`(override val value: String) : LoggingEnum {
    AIRPORT("Airport"),
    DESTINATION("Destination"),
}
