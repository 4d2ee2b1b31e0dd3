/*
 * Emits a single false into the receiving collector, then completes.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isScheduleChangeButtonVisible() {
    emit(false)
}
