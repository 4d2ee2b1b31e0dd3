/*
 * A cold Flow<Boolean>: each collect runs the booking upstream through a fresh HasExtrasCollector,
 * so each booking yields one Boolean, in order.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasExtrasFlow(
    private val upstream: Flow<RBooking>,
) : Flow<Boolean> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasExtrasCollector(collector, this))
    }
}
