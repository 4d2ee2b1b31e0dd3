/*
 * Argument wrapper for a single flight search that nests the parameters, pagination and providers
 * under get_flights.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.util.model.JsonObject

data class FlightsArguments(
    val get_flights: FlightsSourceArguments
) : RetroGraphRequestArguments() {

    /**
     * The default providers here are KIWI and FLIXBUS_DIRECTS, where the aggregation arguments use
     * only KIWI. The one-argument constructor below gives the same result as these defaults.
     */
    @IgnoreNulls
    data class FlightsSourceArguments(
        val parameters: FlightParameters,
        val pagination: Pagination? = Pagination(),
        val providers: List<Provider>? = listOf(Provider.KIWI, Provider.FLIXBUS_DIRECTS)
    ) : JsonObject() {

        // Uses the default pagination and providers
        constructor(parameters: FlightParameters) : this(parameters, Pagination())
    }
}
