/*
 * Carries how a tip differs from the main itinerary: an optional price difference and an optional
 * duration.
 */
package com.draviria.android.search.travelform.network.response.traveltip

import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelTipDiff(
    val price: Float?,
    val duration: FlightResponseSegment.Duration?
) : JsonObject()
