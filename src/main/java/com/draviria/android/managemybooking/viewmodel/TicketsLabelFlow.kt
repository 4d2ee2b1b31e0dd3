/*
 * Adapts the booking flow into a Flow<String> of labels. Each collect wraps the downstream
 * collector in a new TicketsLabelCollector, which reads resources through this flow's model.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketsLabelFlow(
    private val upstream: Flow<RBooking>,
    val model: ManageMyBookingDetailViewModel,
) : Flow<String> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TicketsLabelCollector(collector, this))
    }
}
