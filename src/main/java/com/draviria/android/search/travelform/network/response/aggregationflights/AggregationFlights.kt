/*
 * Wraps the flights response under one required JSON key, get_flights.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregationFlights(val get_flights: AggregationFlightsResponse)
