/*
 * Maps booking updates to a flag telling whether the booking is not in the past; the view model is
 * kept so the collector can read its time on every emission.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap19(
    private val upstream: Flow<RBooking>,
    val viewModel: ManageMyBookingDetailViewModel
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ManageMyBookingDetailViewModelSpecialInlinedMap19Collector(collector, this))
    }
}
