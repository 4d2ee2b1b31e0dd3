/*
 * Emits one false into the receiving flow collector and then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isRefundButtonVisible() {
    emit(false)
}
