/*
 * Wraps the single NomadResponse found under the get_traveling_salesman_flights key.
 */
package com.draviria.android.search.travelform.network.response.nomad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NomadFlights(
    val get_traveling_salesman_flights: NomadResponse
)
