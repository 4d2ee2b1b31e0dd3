/*
 * Turns an aggregation flights response into itineraries on the view model, then stores the
 * response's request id as the search session id.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import io.reactivex.functions.Consumer

internal class AggregationFlightsConsumer(private val model: TravelResultsViewModel) : Consumer<AggregationFlightsResponse> {

    override fun accept(response: AggregationFlightsResponse) {
        // The feature flag is read again for each response, so the choice of factory overload can
        // differ between responses.
        if (model.featureConfig.isCabinBagsInSearchEnabled) {
            model.itineraries = model.itineraryFactory.createFromAggregationFlightsResponse(response)
        } else {
            // Only this branch sorts and uses travelParams.
            model.itineraries = model.sortAndSetItineraries(model.itineraryFactory.createFromAggregationFlightsResponse(response, model.state.travelParams))
        }
        // Runs after the itineraries are assigned on either branch, so the session id always
        // belongs to the response that produced them.
        model.searchSessionIdStore.set(response.requestId)
    }
}
