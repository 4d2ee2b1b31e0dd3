/*
 * Holds one passenger's check-in result: numeric id, status text, an optional airport fee with
 * amount and currency, and that passenger's list of boarding passes.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInPassengerResponse(
    @Json(name = "passenger_id")
    val passengerId: Int,
    val status: String,
    @Json(name = "airport_fee")
    val airportFee: AirportFee?,
    @Json(name = "boarding_passes")
    val boardingPasses: List<CheckInBoardingPassResponse>
) {

    @JsonClass(generateAdapter = true)
    data class AirportFee(
        val amount: Double,
        val currency: String
    )
}
