/*
 * Emits one false into the collector; no further values follow.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitCoronavirusBannerVisible(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
