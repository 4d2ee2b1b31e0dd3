/*
 * Emits false for a Repair action and true for every other action type.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import kotlinx.coroutines.flow.FlowCollector

class ScheduleChangeRepairFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ScheduleChangeAction> {
    override suspend fun emit(value: ScheduleChangeAction) {
        // The check is by type only, so every Repair instance maps to false whatever it contains.
        collector.emit(value !is ScheduleChangeAction.Repair)
    }
}
