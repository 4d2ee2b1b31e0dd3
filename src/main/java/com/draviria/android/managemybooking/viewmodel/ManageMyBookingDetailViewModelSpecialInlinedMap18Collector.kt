/*
 * Computes one flag for each incoming flight pack and emits it before the upstream moves on to the
 * next pack.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.common.MultiFlightPack
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap18Collector(
    private val downstream: FlowCollector<Boolean>,
    parent: ManageMyBookingDetailViewModelSpecialInlinedMap18
) :
    FlowCollector<MultiFlightPack> {
    /**
     * A pack with an empty multiFlights list yields false, because any is false when nothing
     * matches; otherwise it stops at the first flight that matches.
     */
    override suspend fun emit(value: MultiFlightPack) {
        // Emits whether any flight of the pack contains hidden routes
        downstream.emit(
            value
                .multiFlights
                .any { it.tripInfo.containsHiddenRoutes() }
        )
    }
}
