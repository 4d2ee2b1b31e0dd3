/*
 * Holds a passenger's optional e-ticket and reservation numbers, which Moshi reads from snake_case
 * JSON keys; either may be missing.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationDetailsPassenger(
	@Json(name = "eticket_number")
	val eticketNumber: String?,
	@Json(name = "reservation_number")
	val reservationNumber: String?
)
