/*
 * Maps booking updates to a subtitle string taken from the view model's resources; the view model
 * also supplies the places cache that the collector checks for each booking.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap20(
    private val upstream: Flow<RBooking>,
    val viewModel: ManageMyBookingDetailViewModel
) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ManageMyBookingDetailViewModelSpecialInlinedMap20Collector(collector, this))
    }
}
