/*
 * Drops schedule changes that are not live or have an empty action, and passes the rest through
 * unchanged and in order.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.FlowCollector

class ScheduleChangeFilterFlowCollector(
    private val collector: FlowCollector<RScheduleChange>,
    private val parent: ScheduleChangeFilterFlow
) : FlowCollector<RScheduleChange> {
    override suspend fun emit(value: RScheduleChange) {
        // Both conditions must hold, so a live change with an empty action is discarded.
        if(value.isLive && value.action.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
