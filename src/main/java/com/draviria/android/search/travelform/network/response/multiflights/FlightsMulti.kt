/*
 * Moshi model wrapping the list found under the get_flights_multi key.
 */
package com.draviria.android.search.travelform.network.response.multiflights

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightsMulti(
    val get_flights_multi: List<FlightsMultiResponse>
)
