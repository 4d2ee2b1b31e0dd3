/*
 * Holds a parsed response: the list of Amenities found under get_flight_details.
 */
package com.evtevia.skypicker.model.amenities.network

import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.model.amenities.Amenities

@JsonClass(generateAdapter = true)
data class FlightDetails(val get_flight_details: List<Amenities>)
