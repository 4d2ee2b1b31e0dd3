/*
 * Wraps the calendar price payload found under the get_flights key.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarPrices(
    val get_flights: CalendarPricesResponse
)
