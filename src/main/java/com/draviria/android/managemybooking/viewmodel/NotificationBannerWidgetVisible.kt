/*
 * Pushes a single false into the given collector, then finishes.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitNotificationBannerWidgetVisible(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
