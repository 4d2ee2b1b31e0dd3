/*
 * Hands each aggregation flights response to the view model's next-result handler, along with
 * whether the current travel parameters describe a multi-city trip.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import io.reactivex.functions.Consumer

internal class AggregationResultsNextConsumer(private val model: TravelResultsViewModel) : Consumer<AggregationFlightsResponse> {


    override fun accept(response: AggregationFlightsResponse) {
        // Reads isMultiCity at delivery time.
        model.onGetAggregationFlightsResultNext(response, model.state.travelParams.isMultiCity)
    }

}
