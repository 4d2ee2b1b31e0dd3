/*
 * Emits, for each flight pack, the list that the view model's fetchAmenities returns for it.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.amenities.Amenities
import com.evtevia.skypicker.model.common.MultiFlightPack
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap2Collector(
    private val downstream: FlowCollector<List<Amenities>>,
    private val parent: ManageMyBookingDetailViewModelSpecialInlinedMap2
) :
    FlowCollector<MultiFlightPack> {

    /**
     * The downstream emit runs inside the upstream's emission, so the next pack is not processed
     * until this list has been delivered.
     */
    override suspend fun emit(value: MultiFlightPack) {
        downstream.emit(
            this.parent
                .viewModel
                .fetchAmenities(value)
        )
    }
}
