/*
 * Wraps a refund application flow as a Flow<RefundButtonVisual>. Each collect starts a new
 * upstream collection with its own collector, which reads model back from this flow to build each
 * visual.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.RefundButtonVisual
import com.evtevia.skypicker.realm.RRefundApplication
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefundButtonVisualFlow(
    private val upstream: Flow<RRefundApplication>,
    val model: ManageMyBookingDetailViewModel,
) : Flow<RefundButtonVisual> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<RefundButtonVisual>) {
        upstream.collect(RefundButtonVisualCollector(collector, this))
    }
}
