/*
 * Turns the booking flow into a Flow<String> of processing texts. Collecting it collects upstream
 * once through a new TicketsProcessingLabelCollector tied to this flow's model.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketsProcessingLabelFlow(
    private val upstream: Flow<RBooking>,
    val model: ManageMyBookingDetailViewModel,
) : Flow<String> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TicketsProcessingLabelCollector(collector, this))
    }
}
