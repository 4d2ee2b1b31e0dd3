/*
 * Ignores the visual results pair it receives and returns the flights response captured at
 * construction in its place.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import io.reactivex.functions.Function

internal class AllFlightsVisualResultsMapper(private val response: FlightsResponse) : Function<Pair<Int, List<IResultVisual>>, FlightsResponse> {

    override fun apply(it: Pair<Int, List<IResultVisual>>) = response
}
