/*
 * Holds two insurance prices read as floats from JSON; a missing field defaults to zero.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsurancePriceResponse(
    @Json(name = "travel_basic") val travelBasic: Float = 0f,
    @Json(name = "travel_plus") val travelPlus: Float = 0f
)
