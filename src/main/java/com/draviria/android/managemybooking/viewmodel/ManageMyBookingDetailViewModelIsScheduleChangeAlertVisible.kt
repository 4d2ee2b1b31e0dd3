/*
 * Sends exactly one false value to the collector it extends, then returns.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isScheduleChangeAlertVisible() {
    emit(false)
}
