/*
 * Sends a single false value to the collector and completes.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitChangeAndCancellationVisible(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
