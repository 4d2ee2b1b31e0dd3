/*
 * Holds an airline's booking-summary fields from JSON. checkin falls back to 0 when its key is
 * absent, and every other field may be null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirlineResponse(
    val checkin: Int = 0,
    @Json(name = "doing_online_checkin")
    val doingOnlineCheckin: Int?,
    val iata: String?,
    val name: String?,
    @Json(name = "payment_card_copy_eticket_requirement")
    val paymentCardCopyEticketRequirement: Boolean?
)
