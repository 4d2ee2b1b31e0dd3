/*
 * Holds three optional strings, read from JSON by the Moshi adapter the annotation requests.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirportResponse(
    val airport: String?,
    val name: String?,
    val terminal: String?,
)
