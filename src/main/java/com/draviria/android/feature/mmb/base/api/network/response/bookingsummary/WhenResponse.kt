/*
 * Holds nullable Longs local, utc and departureDelay, the last read from the JSON key
 * "departure_delay".
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhenResponse(
    val local: Long?,
    val utc: Long?,
    @param:Json(name = "departure_delay")
    val departureDelay: Long?
)
