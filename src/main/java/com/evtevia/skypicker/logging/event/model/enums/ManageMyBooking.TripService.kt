package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are camelCase keys, e.g. CAR_RENTAL logs "carRental".
 */
enum class `ManageMyBooking$TripService`(override val value: String) : LoggingEnum {
    LOUNGE("lounge"),
    HOTEL("hotel"),
    CAR_RENTAL("carRental"),
    PARKING("parking"),
    TRANSPORTATION("transportation"),
}
