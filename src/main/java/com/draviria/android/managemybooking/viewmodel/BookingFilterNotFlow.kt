/*
 * Wraps a booking flow so that each collection re-collects the upstream through a filtering
 * collector, passing on only non-empty bookings.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingFilterNotFlow(
    private val upstream: Flow<RBooking>
) : Flow<RBooking> {
    override suspend fun collect(collector: FlowCollector<RBooking>) {
        upstream.collect(BookingFilterNotFlowCollector(collector, this))
    }
}
