/*
 * Transport modes that a trip item can use.
 */
package com.brilabex.travel.sdk.trips.model

enum class TripItemTransportMode {
    BIKE,
    BOAT,
    BUS,
    CAR,
    PEDESTRIAN,
    PLANE,
    PUBLIC_TRANSPORT,
    TRAIN
}
