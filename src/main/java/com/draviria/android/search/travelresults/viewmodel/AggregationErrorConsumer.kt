/*
 * Sends any error from the aggregation flights stream to the view model's flight error handler,
 * tagged as a destinations result.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.evtevia.skypicker.logging.event.model.enums.ResultType
import io.reactivex.functions.Consumer

internal class AggregationErrorConsumer(private val model: TravelResultsViewModel) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) = model.onGetFlightsError(throwable, ResultType.DESTINATIONS)

}
