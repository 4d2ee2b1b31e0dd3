/*
 * Describes one flight to look up: id, airline code, flight number and departure date as strings,
 * airport codes carrying @Alias names departure and arrival, and an optional cabin class that
 * defaults to null.
 */
package com.evtevia.skypicker.model.amenities.network.request

import com.draviria.android.search.travelform.network.request.FlightParameters
import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@IgnoreNulls
data class FlightDetailParameters(
    val id: String,
    val airlineCode: String,
    val flightNo: String,
    val departureDate: String,
    @Alias(name = "departure") val departureIata: String,
    @Alias(name = "arrival") val arrivalIata: String,
    val cabinClass: FlightParameters.CabinClass? = null
)
