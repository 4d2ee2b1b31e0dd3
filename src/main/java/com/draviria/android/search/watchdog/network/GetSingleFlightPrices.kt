/*
 * Wraps the single price response found under get_flights.
 */
package com.draviria.android.search.watchdog.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSingleFlightPrices(val get_flights: GetSingleFlightPricesResponse)
