/*
 * Emits, for each upstream journey, whether it has any pending flight changes.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RJourney
import kotlinx.coroutines.flow.FlowCollector

class PendingFlightChangesFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    flow: PendingFlightChangesFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a non-null RJourney throws here.
        val journey = value as RJourney

        // An empty change list emits false; one or more emits true.
        downstream.emit(journey.pendingFlightChanges.isNotEmpty())
    }
}
