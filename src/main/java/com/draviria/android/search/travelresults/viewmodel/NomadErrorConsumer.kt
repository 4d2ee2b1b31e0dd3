/*
 * Sends any error from the nomad stream to the view model's flight error handler, tagged as a
 * flights result.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.evtevia.skypicker.logging.event.model.enums.ResultType
import io.reactivex.functions.Consumer

internal class NomadErrorConsumer(private val model: TravelResultsViewModel) : Consumer<Throwable> {

    override fun accept(e: Throwable) = model.onGetFlightsError(e, ResultType.FLIGHTS)
}
