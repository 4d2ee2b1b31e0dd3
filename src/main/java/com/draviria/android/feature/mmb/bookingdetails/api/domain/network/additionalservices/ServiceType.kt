/*
 * Lists the kinds of additional service, each bound by @Json to a snake_case string. The same
 * fourteen strings are the object keys that ServicesDataJsonAdapter reads and writes.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.additionalservices

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "Unknown")
@JsonClass(generateAdapter = false)
enum class ServiceType {
    @Json(name = "accommodation") Accommodation,
    @Json(name = "activities") Activities,
    @Json(name = "airport_parking") AirportParking,
    @Json(name = "airport_transfer") AirportTransfer,
    @Json(name = "baggage") Baggage,
    @Json(name = "car_rental") CarRental,
    @Json(name = "e_sim") ESim,
    @Json(name = "insurance") Insurance,
    @Json(name = "meals") Meals,
    @Json(name = "musical_instruments") MusicalInstruments,
    @Json(name = "pets") Pets,
    @Json(name = "seating") Seating,
    @Json(name = "special_assistance") SpecialAssistance,
    @Json(name = "sports_equipment") SportsEquipment,
    Unknown,
}
