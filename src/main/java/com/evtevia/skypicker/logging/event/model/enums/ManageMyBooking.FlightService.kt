package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are camelCase keys. Several of them reappear verbatim in PendingPaymentCategory.
 */
enum class `ManageMyBooking$FlightService`(override val value: String) : LoggingEnum {
    BAGGAGE("baggage"),
    SEATING("seating"),
    SPECIAL_ASSISTANCE("specialAssistance"),
    SPORTS_EQUIPMENT("sportsEquipment"),
    TRAVELING_WITH_PETS("travelingWithPets"),
    MUSICAL_EQUIPMENT("musicalEquipment"),
    MEALS_ON_BOARD("mealsOnBoard"),
}
