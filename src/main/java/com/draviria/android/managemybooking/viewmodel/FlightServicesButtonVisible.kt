/*
 * Emits one false to the collector and then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitFlightServicesButtonVisible(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
