package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RRefundApplication
import kotlinx.coroutines.flow.FlowCollector

class RefundApplicationCollector(private val collector: FlowCollector<RRefundApplication>, private val parent: RefundApplicationFlow) : FlowCollector<Any?> {

    // Emits the first refund application of the emitted booking; nothing is emitted when there is none.
    override suspend fun emit(value: Any?) {
        // Upstream must emit RBooking values only; null or any other type throws on this cast.
        with(value as RBooking) {
            // Reads from the emitted booking, so each upstream value emits its own current
            // application.
            collector.emit(refundApplications.firstOrNull() ?: return)
        }
    }

}
