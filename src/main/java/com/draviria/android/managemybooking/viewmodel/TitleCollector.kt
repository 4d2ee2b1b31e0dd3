/*
 * Maps each ScheduleChangeAction to its title string and emits it, looking the title up with the
 * resources of the owning flow's view model.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import kotlinx.coroutines.flow.FlowCollector

class TitleCollector(
        private val collector: FlowCollector<String>,
        private val owner: TitleFlow
) : FlowCollector<ScheduleChangeAction> {
    override suspend fun emit(value: ScheduleChangeAction) {
        collector.emit(value.getTitle(owner.viewModel.resources))
    }
}
