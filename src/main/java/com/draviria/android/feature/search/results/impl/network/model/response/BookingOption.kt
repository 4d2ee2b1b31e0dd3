/*
 * Response model for one booking option, in which every field, from provider and price to booking
 * URL, may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingOption(
    val itineraryProvider: ItineraryProvider?,
    val price: Money?,
    val token: String?,
    val bookingUrl: String?,
    val trackingPixel: String?
)
