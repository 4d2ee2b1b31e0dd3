/*
 * Models one passenger's check-in result: a numeric id, a status text, an optional airport fee
 * holding an amount and a currency, and the passenger's boarding passes, all read from snake_case
 * JSON keys.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInPassenger(
    @Json(name = "passenger_id") val passengerId: Int,
    val status: String,
    @Json(name = "airport_fee") val airportFee: AirportFee?,
    @Json(name = "boarding_passes") val boardingPasses: List<CheckInBoardingPass>
) : JsonObject() {
    @JsonClass(generateAdapter = true)
    data class AirportFee(
        val amount: Double,
        val currency: String
    ) : JsonObject()
}
