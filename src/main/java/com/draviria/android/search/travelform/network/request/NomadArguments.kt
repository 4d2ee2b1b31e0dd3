/*
 * Wraps the flight search parameters and an optional pagination under the
 * get_traveling_salesman_flights key; pagination defaults to a fresh Pagination().
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.util.model.JsonObject

data class NomadArguments(
    val get_traveling_salesman_flights: FlightsSourceArguments
) : RetroGraphRequestArguments() {

    @IgnoreNulls
    data class FlightsSourceArguments(
        val parameters: NomadParameters,
        val pagination: Pagination? = Pagination()
    ) : JsonObject()
}
