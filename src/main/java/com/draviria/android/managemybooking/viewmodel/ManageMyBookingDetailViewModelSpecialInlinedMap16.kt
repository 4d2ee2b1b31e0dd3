/*
 * Adapts an untyped upstream flow into a flow of Boolean pairs: each collection subscribes to the
 * upstream anew and routes every upstream value through a dedicated collector.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap16(
    private val upstream: Flow<Any?>
) :
    Flow<Pair<Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        upstream.collect(ManageMyBookingDetailViewModelSpecialInlinedMap16Collector(collector, this))
    }
}
