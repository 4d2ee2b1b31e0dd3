/*
 * Each category is logged as a lowercase, hyphenated value and carries the manage-my-booking
 * screen it appears on. Items inside a group point at that group's screen, while the group
 * categories and the standalone ones point at SPECIFIC_SERVICES.
 */
package com.draviria.android.feature.tracking.event.model.enums

enum class Category(override val value: String, val mmbScreen: MmbScreen) : LoggingEnum {
    FLIGHT_SERVICES("flight-services", MmbScreen.SPECIFIC_SERVICES), // Flight services
    /**
     * From here to TRAVELING_WITH_PETS, each item maps to the FLIGHT_SERVICES screen, which the
     * category above opens.
     */
    BAGGAGE("bags", MmbScreen.FLIGHT_SERVICES),
    MEALS_ON_BOARD("meals-on-board", MmbScreen.FLIGHT_SERVICES),
    MUSICAL_EQUIPMENT("musical-equipment", MmbScreen.FLIGHT_SERVICES),
    SEATING("seating", MmbScreen.FLIGHT_SERVICES),
    SPECIAL_ASSISTANCE("special-assistance", MmbScreen.FLIGHT_SERVICES),
    SPORTS_EQUIPMENT("sports-equipment", MmbScreen.FLIGHT_SERVICES),
    TRAVELING_WITH_PETS("travelling-with-pets", MmbScreen.FLIGHT_SERVICES),

    /**
     * Same pattern as the flight group: this entry sits on SPECIFIC_SERVICES, and the items below
     * map to TRIP_SERVICES.
     */
    TRIP_SERVICES("trip-services", MmbScreen.SPECIFIC_SERVICES),
    INSURANCE("insurance", MmbScreen.TRIP_SERVICES),
    HOTELS("hotels", MmbScreen.TRIP_SERVICES),
    CAR_RENTAL("car-rental", MmbScreen.TRIP_SERVICES),
    LOUNGE("lounge", MmbScreen.TRIP_SERVICES),
    PARKING("parking", MmbScreen.TRIP_SERVICES),
    TRANSPORTATION("transportation", MmbScreen.TRIP_SERVICES),

    /**
     * These three have no sub-items and all map to SPECIFIC_SERVICES.
     */
    CHANGES_REFUNDS("changes-refunds", MmbScreen.SPECIFIC_SERVICES),
    HELP("help", MmbScreen.SPECIFIC_SERVICES),
    REFUND_APPLICATION("refund-application", MmbScreen.SPECIFIC_SERVICES)
}
