/*
 * Forwards an upstream booking to the downstream collector only when its isEmpty() check is false.
 * Other bookings are silently dropped.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class BookingFilterNotFlowCollector(
    private val collector: FlowCollector<RBooking>,
    private val parent: BookingFilterNotFlow
) : FlowCollector<RBooking> {
    override suspend fun emit(value: RBooking) {
        if(!value.isEmpty()) {
            collector.emit(value)
        }
    }
}
