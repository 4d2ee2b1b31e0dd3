/*
 * Sends one false value to the extended flow collector, then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isThrowAwayTicketLayoutVisible() {
    emit(false)
}
