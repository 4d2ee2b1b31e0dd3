/*
 * Describes the JSON body of an ancillary offers request as Moshi data classes with generated
 * adapters. The root holds a booking whose prices nest down to ticket amounts, plus passengers,
 * segments and requested ancillary names. Each segment nests its operating carrier code and
 * vehicle type, and @Json annotations rename properties to snake_case keys.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.mobile.retrograph.annotation.StringEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AncillaryOffersRequest(
    val booking: Booking,
    val passengers: List<Passenger>,
    val segments: List<Segment>,
    val ancillaries: List<String>,
    @StringEnum val currency: String,
    val language: String,
    @Json(name = "visitor_id") val visitorId: String,
    @Json(name = "booking_token") val bookingToken: String,
    @Json(name = "loyalty_tier") val loyaltyTier: Int?,
    @Json(name = "affily") val affilId: String
) {
    @JsonClass(generateAdapter = true)
    data class Booking(
        val prices: Price
    )

    @JsonClass(generateAdapter = true)
    data class Price(
        val tickets: Tickets
    )

    /**
     * Amounts are Strings, so they are written as JSON strings rather than numbers. Currency and
     * merchant take their defaults when a caller omits them, and the adapter applies the same
     * defaults when reading JSON without those keys.
     */
    @JsonClass(generateAdapter = true)
    data class Tickets(
        val amount: String,
        @Json(name = "base") val basePrice: String,
        val currency: String = "EUR",
        val merchant: String = "0",
        @Json(name = "service_flat") val serviceFlatPrice: String,
        @Json(name = "service") val servicePrice: String
    )

    @JsonClass(generateAdapter = true)
    data class Segment(
        val arrival: String,
        val carrier: Carrier,
        @Json(name = "carrier_segment_code") val carrierSegmentCode: String,
        val departure: String,
        val destination: String,
        @Json(name = "is_hidden") val isHidden: Boolean,
        @Json(name = "segment_code") val segmentCode: String,
        val source: String,
        val vehicle: Vehicle
    )

    @JsonClass(generateAdapter = true)
    data class Carrier(
        val operating: OperatingCarrier
    )

    @JsonClass(generateAdapter = true)
    data class OperatingCarrier(
        val code: String
    )

    @JsonClass(generateAdapter = true)
    data class Vehicle(
        val type: String
    )

    /**
     * Every passenger field is a non-null String with no default, so the generated adapter fails
     * on JSON where any of them is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class Passenger(
        val birthday: String,
        val category: String,
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        val nationality: String
    )
}
