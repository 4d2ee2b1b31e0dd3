/*
 * Maps each booking to its list of ticket overviews via the view model's check-in visual factory,
 * and emits the whole list downstream, one list per booking.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.checkin.ui.TicketOverview
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

internal class TicketOverviewsCollector(
    private val collector: FlowCollector<List<TicketOverview>>,
    private val owner: TicketOverviewsFlow,
) : FlowCollector<RBooking> {

    override suspend fun emit(value: RBooking) {
        collector.emit(owner.model.checkInVisualFactory.checkInToTicketOverviews(value))
    }
}
