/*
 * Turns ScheduleChangeActions into title strings. viewModel is public so that each TitleCollector
 * created by collect can reach its resources for the lookup.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleFlow(
        private val upstream: Flow<ScheduleChangeAction>,
        val viewModel: ManageMyBookingDetailViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TitleCollector(collector, this))
    }
}
