/*
 * Replaces the incoming FlightsMultiResponses with the Observable returned by the view model's
 * prepareAndDisplayVisualResults. The responses are never read, so the result depends only on what
 * the view model holds at call time.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponses

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class MultiCityPrepareVisualsFunction(private val model: TravelResultsViewModel)
    : Function<FlightsMultiResponses, Observable<Pair<Int, List<IResultVisual>>>> {
    override fun apply(it: FlightsMultiResponses): Observable<Pair<Int, List<IResultVisual>>> {
        return model.prepareAndDisplayVisualResults()
    }
}
