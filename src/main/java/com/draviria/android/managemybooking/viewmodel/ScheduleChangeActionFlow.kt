/*
 * Exposes schedule changes as ScheduleChangeActions by wrapping each downstream collector in a
 * ScheduleChangeActionCollector.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.booking.ScheduleChangeAction
import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * viewModel is public so the collector can log action-building failures to its crashlytics.
 */
class ScheduleChangeActionFlow(
        private val upstream: Flow<RScheduleChange>,
        val viewModel: ManageMyBookingDetailViewModel
) : Flow<ScheduleChangeAction> {
    override suspend fun collect(collector: FlowCollector<ScheduleChangeAction>) {
        upstream.collect(ScheduleChangeActionCollector(collector, this))
    }
}
