/*
 * Holds a required is_active flag and an optional ticket string.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareTypeResponse(
    @Json(name = "is_active")
    val isActive: Boolean,
    val ticket: String?
)
