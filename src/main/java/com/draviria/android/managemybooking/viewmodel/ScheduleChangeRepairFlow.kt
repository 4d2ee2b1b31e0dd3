/*
 * Converts a stream of schedule change actions into Booleans, one per action, through the
 * collector that checks for the Repair case.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleChangeRepairFlow(
    private val upstream: Flow<ScheduleChangeAction>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ScheduleChangeRepairFlowCollector(collector))
    }
}
