/*
 * Sends a single false value to the collector it extends, then completes.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isTravelDocumentsAlertVisible() {
    emit(false)
}
