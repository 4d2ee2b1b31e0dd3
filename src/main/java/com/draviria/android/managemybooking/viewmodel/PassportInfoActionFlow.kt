/*
 * Turns an untyped upstream flow of bookings into a flow of passport-info-required flags.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassportInfoActionFlow(private val flow: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps the given collector in a fresh mapping collector.
        flow.collect(PassportInfoActionFlowCollector(collector, this))
    }
}
