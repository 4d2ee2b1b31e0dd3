/*
 * Forwards each upstream booking's passport-info-action-required flag downstream, one emission per
 * value.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class PassportInfoActionFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    flow: PassportInfoActionFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a non-null RBooking throws here.
        val booking = value as RBooking
        downstream.emit(booking.isPassportInfoActionRequired)
    }
}
