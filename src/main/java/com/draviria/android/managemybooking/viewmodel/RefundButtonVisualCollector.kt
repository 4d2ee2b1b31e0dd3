/*
 * Converts each refund application from upstream into a RefundButtonVisual using the view model's
 * factory, reached through the owning flow on every emit.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.RefundButtonVisual
import com.evtevia.skypicker.realm.RRefundApplication
import kotlinx.coroutines.flow.FlowCollector

internal class RefundButtonVisualCollector(
    private val collector: FlowCollector<RefundButtonVisual>,
    private val owner: RefundButtonVisualFlow,
) : FlowCollector<RRefundApplication> {

    override suspend fun emit(value: RRefundApplication) {
        collector.emit(owner.model.refundButtonVisualFactory.from(value))
    }
}
