/*
 * Maps each upstream booking to a MultiFlightPack, using the caches, time and guarantee factory of
 * the view model passed in.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MultiFlightPackMapFlow(
    private val upstream: Flow<RBooking>,
    val viewModel: ManageMyBookingDetailViewModel
) : Flow<MultiFlightPack> {
    override suspend fun collect(collector: FlowCollector<MultiFlightPack>) {
        // Every collect starts a fresh upstream collection, with a new mapping collector that
        // reads this view model.
        upstream.collect(MultiFlightPackMapFlowCollector(collector, this))
    }
}
