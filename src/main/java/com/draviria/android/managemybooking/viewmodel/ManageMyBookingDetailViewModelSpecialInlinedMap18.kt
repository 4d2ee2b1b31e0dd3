/*
 * Turns a stream of flight packs into a stream of Booleans, one per pack; each collect subscribes
 * to the upstream again and hands every pack to the paired collector, which computes the flag.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.model.common.MultiFlightPack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap18(
    private val upstream: Flow<MultiFlightPack>
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ManageMyBookingDetailViewModelSpecialInlinedMap18Collector(
                collector,
                this
            )
        )
    }
}
