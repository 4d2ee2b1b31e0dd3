/*
 * JSON body of a fare lock offers request. Moshi names map the camel-case properties to snake_case
 * keys, and affilId is written under the key "affily".
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareLockOffersRequest(
    val passengers: List<Passenger>,
    val ancillaries: List<String>,
    @Json(name = "booking_token") val bookingToken: String,
    val currency: String,
    val language: String,
    @Json(name = "visitor_id") val visitorId: String,
    @Json(name = "affily") val affilId: String
) {

    /**
     * Each passenger is sent as an object with a single category string.
     */
    @JsonClass(generateAdapter = true)
    data class Passenger(val category: String)
}
