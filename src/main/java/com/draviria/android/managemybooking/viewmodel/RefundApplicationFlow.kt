/*
 * Turns an upstream flow of bookings into each booking's first refund application, skipping
 * bookings that have none.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RRefundApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefundApplicationFlow(private val flow: Flow<Any?>, val model: ManageMyBookingDetailViewModel) : Flow<RRefundApplication> {

    override suspend fun collect(collector: FlowCollector<RRefundApplication>) {
        // Each collect starts a new upstream collection, and every upstream value must be an
        // RBooking or the cast fails.
        flow.collect(RefundApplicationCollector(collector, this))
    }

}
