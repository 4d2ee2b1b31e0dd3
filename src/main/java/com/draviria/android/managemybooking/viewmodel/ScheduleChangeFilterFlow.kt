/*
 * Wraps a schedule change flow so downstream collectors receive only the changes that pass the
 * live-and-action check in the matching collector.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleChangeFilterFlow(
    private val upstream: Flow<RScheduleChange>
) : Flow<RScheduleChange> {
    override suspend fun collect(collector: FlowCollector<RScheduleChange>) {
        upstream.collect(ScheduleChangeFilterFlowCollector(collector, this))
    }
}
