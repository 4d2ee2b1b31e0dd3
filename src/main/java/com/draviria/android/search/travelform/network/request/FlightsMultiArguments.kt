/*
 * Argument wrapper for a multi-leg search that carries a list of FlightParameters plus optional
 * partner, locale and currency. The currency field is annotated with the alias "curr".
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.util.model.JsonObject

data class FlightsMultiArguments(
    val get_flights_multi: FlightsSourceArguments
) : RetroGraphRequestArguments() {

    @IgnoreNulls
    data class FlightsSourceArguments(
        val requests: List<FlightParameters>,
        val pagination: Pagination? = Pagination(),
        val partner: String? = null,
        @field:Alias(name = "curr") val currency: String? = null,
        val locale: String? = null
    ) : JsonObject() {

        /**
         * Every request is checked when the object is built. A single PARALLEL refresh throws
         * IllegalArgumentException, and an empty list passes.
         */
        init {
            requests.forEach {
                require(it.refresh != FlightParameters.Refresh.PARALLEL) { "invalid refresh value" }
            }
        }
    }
}
