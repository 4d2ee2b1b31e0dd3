/*
 * Forwards the journey of each booking from the upstream flow.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RJourney
import kotlinx.coroutines.flow.FlowCollector

class JourneyCollector(
        private val collector: FlowCollector<RJourney>,
        owner: JourneyFlow
) : FlowCollector<RBooking> {
    override suspend fun emit(value: RBooking) {
        // Bookings without a journey are skipped, so downstream only receives non-null journeys.
        value.journey?.let {
            collector.emit(it)
        }
    }
}
