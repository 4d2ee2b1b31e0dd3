/*
 * Exposes the booking flow as a Flow<List<TicketOverview>>. It holds the view model so the
 * collector created on each collect can reach checkInVisualFactory; nothing is cached between
 * collections.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketOverviewsFlow(
    private val upstream: Flow<RBooking>,
    val model: ManageMyBookingDetailViewModel,
) : Flow<List<TicketOverview>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<List<TicketOverview>>) {
        upstream.collect(TicketOverviewsCollector(collector, this))
    }
}
