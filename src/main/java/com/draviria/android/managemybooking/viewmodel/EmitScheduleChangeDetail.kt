/*
 * Emits a single empty string to the collector as its only value.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.emitScheduleChangeDetail() {
    emit("")
}
