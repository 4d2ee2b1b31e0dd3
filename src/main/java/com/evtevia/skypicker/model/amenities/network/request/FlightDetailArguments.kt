/*
 * Request arguments that nest a list of FlightDetailParameters as get_flight_details.parameters.
 * Both the outer class and the inner GetFlightDetails get generated Moshi adapters, and the inner
 * one carries @IgnoreNulls.
 */
package com.evtevia.skypicker.model.amenities.network.request

import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightDetailArguments(val get_flight_details: GetFlightDetails)
    : RetroGraphRequestArguments(){

    @JsonClass(generateAdapter = true)
    @IgnoreNulls
    data class GetFlightDetails(val parameters: List<FlightDetailParameters>) : JsonObject()

}
