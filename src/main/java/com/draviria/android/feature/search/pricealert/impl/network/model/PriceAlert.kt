/*
 * Describes one price alert. Only id is required; the creation time, itinerary, current price,
 * price difference, both deeplinks and the search parameters may all be null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAlert(
    val id: String,
    val createdAt: String?,
    val itinerary: Itinerary?,
    val currentPrice: Money?,
    val priceDifference: Money?,
    val searchDeeplink: String?,
    val itineraryDeeplink: String?,
    val searchParams: SearchParams?,
)
