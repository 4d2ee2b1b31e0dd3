/*
 * Maps any list of itineraries to the same FlightsMultiResponses given at construction, so a
 * stream that produced itineraries can carry on with the response object. The list argument is
 * never read.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponses
import com.draviria.android.search.travelresults.model.TravelItinerary

import io.reactivex.functions.Function

internal class ConstantMultiFlightsResponseFunction(private val responses: FlightsMultiResponses)
    : Function<List<TravelItinerary>, FlightsMultiResponses> {
    override fun apply(t: List<TravelItinerary>): FlightsMultiResponses = responses
}
