/*
 * Holds one itinerary entry with an optional price, destination stop and night count; every field
 * may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.squareup.moshi.JsonClass

@InlineFragment
@JsonClass(generateAdapter = true)
data class ReturnOnePerCityItinerary(
    val price: Money?,
    val destination: Stop?,
    val nightsCount: Int?,
)
