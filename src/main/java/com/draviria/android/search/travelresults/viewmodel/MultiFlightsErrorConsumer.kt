/*
 * Forwards any error from the multi-flights request to the view model's onGetFlightsError, tagged
 * ResultType.FLIGHTS like the all-flights error path.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.evtevia.skypicker.logging.event.model.enums.ResultType

import io.reactivex.functions.Consumer

internal class MultiFlightsErrorConsumer(private val model: TravelResultsViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        model.onGetFlightsError(e, ResultType.FLIGHTS)
    }
}
