/*
 * Describes the JSON payload listing a booking's additional services, which Moshi parses into one
 * top-level object with an optional entry per service. Each entry pairs a required status with an
 * optional redirect URL, and every nested type repeats that same two-field shape.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesData(
    val accommodation: Accommodation?,
    val activities: Activities?,
    @Json(name = "airport_parking") val airportParking: AirportParking?,
    @Json(name = "airport_transfer") val airportTransfer: AirportTransfer?,
    val baggage: Baggage?,
    @Json(name = "car_rental") val carRental: CarRental?,
    @Json(name = "e_sim") val eSim: ESim?,
    val insurance: Insurance?,
    val meals: Meals?,
    @Json(name = "musical_instruments") val musicalInstruments: MusicalInstruments?,
    val pets: Pets?,
    val seating: Seating?,
    @Json(name = "special_assistance") val specialAssistance: SpecialAssistance?,
    @Json(name = "sports_equipment") val sportsEquipment: SportsEquipment?
) {

    /**
     * In every nested type status is non-null, so Moshi's generated adapter throws a
     * JsonDataException when an entry omits it or sends null, and the whole ServicesData parse
     * fails; redirectUrl may be missing and then reads as null.
     */
    @JsonClass(generateAdapter = true)
    data class Accommodation(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Activities(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class AirportParking(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class AirportTransfer(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Baggage(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class CarRental(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class ESim(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Insurance(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Meals(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class MusicalInstruments(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Pets(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Seating(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class SpecialAssistance(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class SportsEquipment(
        val status: ServiceStatus,
        @Json(name = "redirect_url") val redirectUrl: String?
    )
}
