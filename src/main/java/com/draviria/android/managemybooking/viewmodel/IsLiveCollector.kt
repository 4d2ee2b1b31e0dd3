/*
 * Maps each upstream schedule change to its isLive flag and emits that Boolean downstream.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RScheduleChange
import kotlinx.coroutines.flow.FlowCollector

class IsLiveCollector(
        private val collector: FlowCollector<Boolean>,
        owner: IsLiveFlow
) : FlowCollector<RScheduleChange> {
    override suspend fun emit(value: RScheduleChange) {
        collector.emit(value.isLive)
    }
}
