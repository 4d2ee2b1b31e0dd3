/*
 * Forwards the schedule change attached to each upstream journey.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RJourney
import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.FlowCollector

class ScheduleChangeCollector(
        private val collector: FlowCollector<RScheduleChange>,
        owner: ScheduleChangeFlow
) : FlowCollector<RJourney> {
    override suspend fun emit(value: RJourney) {
        // Journeys whose scheduleChange is null emit nothing, so downstream sees only present
        // schedule changes.
        value.scheduleChange?.let {
            collector.emit(it)
        }
    }
}
