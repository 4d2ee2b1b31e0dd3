/*
 * Turns each flight pack into the list of amenities the view model fetches for it; the view model
 * is held here so the collector can call it, and every collect re-subscribes to the upstream
 * packs.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.common.MultiFlightPack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap2(
    private val upstream: Flow<MultiFlightPack>,
    val viewModel: ManageMyBookingDetailViewModel
) : Flow<List<Amenities>> {

    override suspend fun collect(collector: FlowCollector<List<Amenities>>) {
        upstream.collect(ManageMyBookingDetailViewModelSpecialInlinedMap2Collector(collector, this))
    }
}
