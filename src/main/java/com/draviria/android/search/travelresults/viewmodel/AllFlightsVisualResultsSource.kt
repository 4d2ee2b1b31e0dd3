/*
 * For each flights response, runs the view model's visual results preparation and swaps every
 * emitted pair for that same response.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class AllFlightsVisualResultsSource(private val model: TravelResultsViewModel) : Function<FlightsResponse, Observable<FlightsResponse>> {

    override fun apply(response: FlightsResponse): Observable<FlightsResponse> {
        // The mapper captures this call's response, so each emission is tied to the response that
        // started it.
        return model.prepareAndDisplayVisualResults().map(AllFlightsVisualResultsMapper(response))
    }
}
