/*
 * One cabin baggage entry with a required category and optional dimensions, weight and in-progress
 * flag; Baggage holds a list of these.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CabinBaggageItem(
    val category: String,
    val dimensions: BaggageDimensions?,
    val weight: Int?,
    @Json(name = "is_request_in_progress") val isRequestInProgress: Boolean?
)
