/*
 * Holds one price entry: a required Float price and two nullable Long departure times, tagged with
 * the Alias names dTime and dTimeUTC.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarPricesResponseSegment(
        @field:Alias(name = "dTime") val departureTime: Long?,
        @field:Alias(name = "dTimeUTC") val departureTimeUtc: Long?,
        val price: Float
) : JsonObject()
