/*
 * Holds an optional hand_weight integer and an optional trolley flag.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfantsConditionsResponse(
    @Json(name = "hand_weight")
    val handWeight: Int?,
    val trolley: Boolean?
)
