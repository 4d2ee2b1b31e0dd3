/*
 * Emits one Boolean per booking, measured against the view model's time.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.extension.isInPast
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap19Collector(
    private val downstream: FlowCollector<Boolean>,
    private val parent: ManageMyBookingDetailViewModelSpecialInlinedMap19
) :
    FlowCollector<RBooking> {
    /**
     * The time is read from the view model at each emission, so a later value affects only later
     * bookings; a booking that isInPast reports as past gives false.
     */
    override suspend fun emit(value: RBooking) {
        downstream.emit((!value.isInPast(this.parent.viewModel.time)))
    }
}
