/*
 * Forwards exactly one Boolean downstream for each incoming pair, in upstream order.
 */
package com.draviria.android.managemybooking.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ManageMyBookingDetailViewModelSpecialInlinedMap17Collector(
    private val downstream: FlowCollector<Boolean>,
    parent: ManageMyBookingDetailViewModelSpecialInlinedMap17
) :
    FlowCollector<Pair<Boolean, Boolean>> {
    /**
     * The result is true when either flag is set: (false, true) gives true, and only (false,
     * false) gives false.
     */
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        downstream.emit(value.first || value.second)
    }
}
