/*
 * Declares a suspending lookup from flight segments to nullable amenities, together with the
 * segment description it takes: carrier, flight number, departure time, stations and cabin class.
 */
package com.draviria.android.feature.amenities.api

import kotlinx.datetime.LocalDateTime

interface IAmenitiesEngine {

    suspend fun load(segments: List<Segment>): List<Amenities?>

    enum class CabinClass {
        ECONOMY,
        PREMIUM_ECONOMY,
        BUSINESS,
        FIRST_CLASS
    }

    data class PlaceId(val value: String)

    data class Segment(
        val id: String,
        val carrierId: String,
        val flightNumber: String,
        val departure: LocalDateTime,
        val departureStation: PlaceId,
        val arrivalStation: PlaceId,
        val cabinClass: CabinClass
    )
}
