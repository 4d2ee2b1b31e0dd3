/*
 * Emits one empty list to the collector, then finishes without further values.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.emitServices() {
    emit(emptyList<Any>())
}
