/*
 * Emits exactly one false into the receiving flow collector, then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isTimelineButtonVisible() {
    emit(false)
}
