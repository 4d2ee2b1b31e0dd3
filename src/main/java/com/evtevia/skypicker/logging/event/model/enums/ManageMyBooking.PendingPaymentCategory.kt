package com.evtevia.skypicker.logging.event.model.enums

/**
 * Values are not unique: FLIGHTS logs the same string as EXTRAS_CHANGE_FLIGHT, and
 * PASSENGER_DETAILS_CHANGE the same as EXTRAS_PASSENGER_DETAILS_CHANGE, so a lookup by value is
 * ambiguous.
 */
@Suppress("unused")
enum class `ManageMyBooking$PendingPaymentCategory`(override val value: String) : LoggingEnum {
    BAGS("bags"),
    BOOKING_RESTORE("bookingRestore"),
    EXTRAS_BAGS("extrasBags"),
    EXTRAS_CHANGE_FLIGHT("extrasChangeFlight"),
    EXTRAS_OTHER("extrasOther"),
    EXTRAS_PASSENGER_DETAILS_CHANGE("extrasPassengerDetailsChange"),
    FLIGHTS("extrasChangeFlight"),
    MEALS_ON_BOARD("mealsOnBoard"),
    MUSICAL_EQUIPMENT("musicalEquipment"),
    OTHER("other"),
    PASSENGER_DETAILS_CHANGE("extrasPassengerDetailsChange"),
    PET_PASSENGERS("travelingWithPets"),
    PRICE_CHANGE("priceChange"),
    /**
     * Logs "allocatedSeating", not FlightService's "seating".
     */
    SEAT_SELECTION("allocatedSeating"),
    SPECIAL_ASSISTANCE("specialAssistance"),
    SPORTS_EQUIPMENT("sportsEquipment"),
    UPDATE_INSURANCES("updateInsurances"),
    SERVICE_BAGGAGE("serviceBaggage"),
    SERVICE_INFANT("serviceInfant"),
    SERVICE_OTHER("serviceOther"),
    SERVICE_PRIORITY_BOARDING("servicePriorityBoarding"),
}
