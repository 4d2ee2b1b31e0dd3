/*
 * Wraps the list of price responses found under get_flights_multi.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMultiFlightPrices(val get_flights_multi: List<GetMultiFlightPricesResponse>)
