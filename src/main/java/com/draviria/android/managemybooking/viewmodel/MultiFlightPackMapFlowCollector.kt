/*
 * Builds a MultiFlightPack for each incoming booking and emits it downstream, one output per
 * input, with nothing filtered out.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class MultiFlightPackMapFlowCollector(
    private val collector: FlowCollector<MultiFlightPack>,
    private val parent: MultiFlightPackMapFlow
) : FlowCollector<RBooking> {
    override suspend fun emit(value: RBooking) {
        // View model properties are read again on every emission, so each pack uses the caches and
        // time current at that moment.
        val result = MultiFlightPack(
            parent.viewModel.placesCache,
            parent.viewModel.airlinesCache,
            value,
            parent.viewModel.time
        ).apply {
            // paidGuarantee is set inside apply, so it is already assigned when the pack reaches
            // the downstream collector.
            paidGuarantee = parent.viewModel.paidGuaranteeFactory.from(value)
        }
        collector.emit(result)
    }
}
