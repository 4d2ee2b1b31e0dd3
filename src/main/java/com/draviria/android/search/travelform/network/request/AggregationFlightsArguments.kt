/*
 * Argument wrapper that nests the flight parameters under a get_flights property, for use as
 * RetroGraph request arguments.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.util.model.JsonObject

data class AggregationFlightsArguments(
    val get_flights: FlightsSourceArguments
) : RetroGraphRequestArguments() {

    /**
     * With no other input, this asks for a default Pagination and KIWI as the only provider.
     */
    @IgnoreNulls
    data class FlightsSourceArguments(
        val parameters: FlightParameters,
        val tags: List<String>? = null,
        val pagination: Pagination? = Pagination(),
        val providers: List<Provider>? = listOf(Provider.KIWI)
    ) : JsonObject()
}
