/*
 * Turns a full flights response into itineraries on the view model, copies its travel tips and
 * travel restrictions into shared state, and stores its request id as the search session id.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import io.reactivex.functions.Consumer

internal class AllFlightsConsumer(private val model: TravelResultsViewModel) : Consumer<FlightsResponse> {

    override fun accept(response: FlightsResponse) {
        // The flag is checked per response, so the factory overload used can change from one
        // response to the next.
        if (model.featureConfig.isCabinBagsInSearchEnabled) {
            model.itineraries = model.itineraryFactory.createFromAllFlightsResponse(response)
        } else {
            // Only the disabled-feature path passes travelParams and sorts.
            model.itineraries = model.sortAndSetItineraries(model.itineraryFactory.createFromAllFlightsResponse(response, model.state.travelParams))
        }
        // Tips and restrictions are overwritten on every response, replacing whatever an earlier
        // response set.
        model.state.travelTipResponces = response.travelTips
        model.state.flightSourceRestrictions = response.travelRestrictions
        model.searchSessionIdStore.set(response.requestId)
    }
}
