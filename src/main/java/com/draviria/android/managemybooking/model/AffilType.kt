/*
 * Enumerates thirteen AffilType kinds: hotel, five transfer directions, car rental, two parking
 * kinds, insurance, lounge, tours and activities, and travel packages.
 */
package com.draviria.android.managemybooking.model

enum class AffilType {
    HOTEL,
    TRANSFER_TO_AIRPORT,
    TRANSFER_TO_STATION,
    TRANSFER_BETWEEN_AIRPORTS,
    TRANSFER_FROM_AIRPORT,
    TRANSFER_FROM_STATION,
    CAR_RENTAL,
    PARKING_AIRPORT,
    PARKING_STATION,
    INSURANCE,
    LOUNGE,
    TOURS_AND_ACTIVITIES,
    TRAVEL_PACKAGES
}
