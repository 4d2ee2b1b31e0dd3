/*
 * Sends a single false to the flow collector it extends, then completes.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.isPendingRefundAlertVisible() {
    emit(false)
}
