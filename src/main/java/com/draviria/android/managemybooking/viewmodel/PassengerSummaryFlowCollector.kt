/*
 * Maps each upstream journey to one summary per passenger and emits the list downstream.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual
import com.evtevia.skypicker.realm.RJourney
import kotlinx.coroutines.flow.FlowCollector

class PassengerSummaryFlowCollector(
    private val downstream: FlowCollector<List<PassengerSummaryVisual>>,
    private val flow: PassengerSummaryFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a non-null RJourney throws here.
        val journey = value as RJourney
        // Keeps passenger order; a journey with no passengers emits an empty list.
        val summaries = journey.passengers.map { flow.viewModel.passengerSummaryFactory.from(it) }

        downstream.emit(summaries)
    }
}
