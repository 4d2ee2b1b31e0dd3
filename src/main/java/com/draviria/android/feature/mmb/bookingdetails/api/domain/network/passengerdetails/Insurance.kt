/*
 * Holds insurance info; type may be null or absent, and is_change_available is a required boolean.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Insurance(
    val type: String?,
    @Json(name = "is_change_available")
    val isChangeAvailable: Boolean,
)
