/*
 * Turns a journey flow into a Boolean flow that tells, for each journey emitted upstream, whether
 * any of its refunds is pending.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RJourney
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingRefundFlow(
    private val upstream: Flow<RJourney>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PendingRefundFlowCollector(collector))
    }
}
