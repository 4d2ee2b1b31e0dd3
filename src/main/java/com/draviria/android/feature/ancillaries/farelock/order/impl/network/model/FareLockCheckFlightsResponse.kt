/*
 * Result of a fare lock flight check read by Moshi. Every field is optional and stays null when
 * its key is absent.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareLockCheckFlightsResponse(
    @Json(name = "msg") val errorMessage: String? = null,
    @Json(name = "errors") val errors: List<String>? = null,
    val total: Double? = null,
    @Json(name = "flights_invalid") val flightsInvalid: Boolean? = null
)
