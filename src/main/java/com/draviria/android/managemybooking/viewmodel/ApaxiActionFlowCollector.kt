/*
 * Forwards one Apaxi-action-required flag downstream for each upstream booking.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class ApaxiActionFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    flow: ApaxiActionFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a non-null RBooking throws here and ends collection.
        val booking = value as RBooking
        downstream.emit(booking.isApaxiActionRequired)
    }
}
