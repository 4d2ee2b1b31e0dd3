/*
 * Wraps the FlightsResponse that sits under the JSON key get_flights.
 */
package com.draviria.android.search.travelform.network.response.getflights

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Flights(
  public val get_flights: FlightsResponse
)
