/*
 * Emits exactly one false value into the receiving collector, then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isPendingFlightChangesAlertVisible() {
    emit(false)
}
