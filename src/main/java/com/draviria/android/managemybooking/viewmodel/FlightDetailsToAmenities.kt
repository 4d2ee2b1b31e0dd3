/*
 * Defines an RxJava mapping function that turns a FlightDetails response into its amenities list,
 * read from get_flight_details.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.amenities.network.FlightDetails
import io.reactivex.functions.Function

internal val FlightDetailsToAmenities = Function<FlightDetails, List<Amenities>> { t -> t.get_flight_details }
