/*
 * Derives schedule changes from a flow of journeys. Each collect subscribes upstream anew through
 * a ScheduleChangeCollector, so journeys without a schedule change produce no value.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RJourney
import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleChangeFlow(
        private val upstream: Flow<RJourney>
) : Flow<RScheduleChange> {
    override suspend fun collect(collector: FlowCollector<RScheduleChange>) {
        upstream.collect(ScheduleChangeCollector(collector, this))
    }
}
