/*
 * Throws away the visual results pair it is applied to and returns the aggregation response
 * captured at construction, so a stream carries that response onward.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import io.reactivex.functions.Function

internal class AggregationVisualResultsMapper(private val response: AggregationFlightsResponse) : Function<Pair<Int, List<IResultVisual>>, AggregationFlightsResponse> {

    override fun apply(it: Pair<Int, List<IResultVisual>>) = response
}
