/*
 * Turns each multi-flights response into an itinerary through the view model's itineraryFactory,
 * after recording the response's requestId in searchSessionIdStore. The feature flag picks the
 * factory overload: with cabin bags in search enabled only the response is passed, otherwise the
 * current state.travelParams go along with it.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponse
import com.draviria.android.search.travelresults.model.TravelItinerary

import io.reactivex.functions.Function

internal class MultiFlightsItineraryFunction(private val model: TravelResultsViewModel)
    : Function<FlightsMultiResponse, TravelItinerary> {
    override fun apply(response: FlightsMultiResponse): TravelItinerary {
        // Runs for every response mapped, so the store ends up holding the requestId of the last
        // one.
        model.searchSessionIdStore.set(response.requestId)

        return if (model.featureConfig.isCabinBagsInSearchEnabled) {
            model.itineraryFactory.createFromMultiFlightsResponse(response)
        } else {
            model.itineraryFactory.createFromMultiFlightsResponse(
                response = response,
                params = model.state.travelParams
            )
        }
    }
}
