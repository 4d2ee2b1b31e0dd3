/*
 * Holds one checked baggage entry; category and is_request_in_progress are required, while
 * dimensions and weight may be null or absent.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckedBaggageItem(
    val category: String,
    val dimensions: BaggageDimensions?,
    val weight: Int?,
    @Json(name = "is_request_in_progress")
    val isRequestInProgress: Boolean,
)
