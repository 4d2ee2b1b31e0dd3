/*
 * Three integer baggage measurements; BaggageDimensionsJsonAdapter rejects JSON where any of them
 * is missing.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network.passengerdetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageDimensions(
    val height: Int,
    val length: Int,
    val width: Int
)
