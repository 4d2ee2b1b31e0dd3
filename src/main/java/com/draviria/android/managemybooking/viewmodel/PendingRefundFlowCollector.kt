/*
 * Emits exactly one Boolean for each journey it receives.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RJourney
import kotlinx.coroutines.flow.FlowCollector

class PendingRefundFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<RJourney> {
    override suspend fun emit(value: RJourney) {
        // any returns false for an empty pendingRefunds list. The match is exact and
        // case-sensitive, so only the status "pending" counts.
        collector.emit(value.pendingRefunds.any { it.status == "pending" })
    }
}
