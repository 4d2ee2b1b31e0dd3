/*
 * For each aggregation response, starts the view model's visual results preparation and maps every
 * item it emits back to that same response.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class AggregationVisualResultsSource(private val model: TravelResultsViewModel) : Function<AggregationFlightsResponse, Observable<AggregationFlightsResponse>> {

    override fun apply(response: AggregationFlightsResponse): Observable<AggregationFlightsResponse> {
        // A new mapper is made on each call, so emitted pairs are replaced by the response that
        // started this preparation, not by a later one.
        return model.prepareAndDisplayVisualResults().map(AggregationVisualResultsMapper(response))
    }

}
