/*
 * Holds a pending flight change's nullable booking token and integer price, as read from JSON.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingFlightChangeResponse(
    @Json(name = "booking_token") val bookingToken: String?,
    val price: Int?
)
