/*
 * Reduces a flow of Boolean pairs to one Boolean per pair; each collect starts a fresh upstream
 * collection through a wrapping collector that forwards results downstream.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap17(
    private val upstream: Flow<Pair<Boolean, Boolean>>
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ManageMyBookingDetailViewModelSpecialInlinedMap17Collector(collector, this))
    }
}
