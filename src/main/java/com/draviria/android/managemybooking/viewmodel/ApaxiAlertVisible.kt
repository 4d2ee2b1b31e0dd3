/*
 * Emits exactly one false to the given collector, then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitApaxiAlertVisible(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
