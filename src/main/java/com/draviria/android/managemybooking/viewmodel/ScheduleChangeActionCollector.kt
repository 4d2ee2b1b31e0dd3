/*
 * Turns each upstream schedule change into a ScheduleChangeAction and emits it downstream. If
 * building it throws, the error is logged through the owning flow's view model and an AERO action
 * takes its place, so collection goes on.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class ScheduleChangeActionCollector(
        private val collector: FlowCollector<ScheduleChangeAction>,
        private val owner: ScheduleChangeActionFlow
) : FlowCollector<RScheduleChange> {
    override suspend fun emit(value: RScheduleChange) {
        val scheduleChangeAction = value.run {
            try {
                // Date(long) reads remainingTime as milliseconds since the epoch.
                ScheduleChangeAction.create(this.action, Date(this.remainingTime))
            } catch (e: Throwable) {
                // Unknown action: log it and fall back to the AERO action
                owner.viewModel.crashlytics.log(e)
                ScheduleChangeAction.create(ScheduleChangeAction.Action.AERO.text, Date(this.remainingTime))
            }
        }

        collector.emit(scheduleChangeAction)
    }
}
