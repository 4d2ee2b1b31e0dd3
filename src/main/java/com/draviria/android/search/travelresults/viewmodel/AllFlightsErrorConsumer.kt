/*
 * Forwards any error from the all-flights request to the view model's onGetFlightsError, tagged
 * with ResultType.FLIGHTS, so these failures share one handling path.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.evtevia.skypicker.logging.event.model.enums.ResultType

import io.reactivex.functions.Consumer

internal class AllFlightsErrorConsumer(private val model: TravelResultsViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        model.onGetFlightsError(e, ResultType.FLIGHTS)
    }
}
