/*
 * Holds the input for an ancillaries booking: a price, travel sectors, itinerary segments,
 * passengers, a booking token and an affiliate id, all as JsonObject subclasses.
 */
package com.draviria.android.ancillaries.model.logic.booking.input

import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.mobile.util.model.JsonObject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Every field has a default, so an empty instance can be built, but it fails isValid until price,
 * token, passengers and itinerary are filled.
 */
data class AncillariesInput(
    val price: Price? = null,
    val sectors: List<TravelSector> = emptyList(),
    val itinerary: List<Segment> = emptyList(),
    val passengers: List<Passenger> = emptyList(),
    val bookingToken: String? = null,
    val affilId: String = "skypicker-android"
): JsonObject() {

    /**
     * Sectors and affilId are not checked, so an empty sectors list still counts as valid.
     */
    fun isValid() = price != null && bookingToken != null && passengers.isNotEmpty() && itinerary.isNotEmpty()

    data class Segment(
        val arrival: LocalDateTime,
        val carrierCode: String,
        val flightNumber: String,
        val departure: LocalDateTime,
        val destination: String,
        val isHidden: Boolean,
        val segmentId: String,
        val source: String,
        val vehicleType: String
    ): JsonObject()

    data class Passenger(
        val birthday: LocalDate,
        val category: String,
        val firstName: String,
        val lastName: String,
        val nationality: String
    ): JsonObject()

    data class Price(
        val totalPrice: Double,
        val basePrice: Double,
        val currency: String,
        val serviceFlatPrice: Double,
        val servicePrice: Double
    ): JsonObject()
}
