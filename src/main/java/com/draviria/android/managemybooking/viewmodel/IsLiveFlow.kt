/*
 * Turns a flow of schedule changes into a flow of isLive flags by wrapping each downstream
 * collector in an IsLiveCollector.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLiveFlow(
        private val upstream: Flow<RScheduleChange>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsLiveCollector(collector, this))
    }
}
