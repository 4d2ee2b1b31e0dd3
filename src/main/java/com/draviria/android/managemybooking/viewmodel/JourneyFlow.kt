/*
 * Derives journeys from a flow of bookings. Each collect subscribes upstream anew through a fresh
 * JourneyCollector, which drops bookings without a journey.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RJourney
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyFlow(
        private val upstream: Flow<RBooking>
) : Flow<RJourney> {
    override suspend fun collect(collector: FlowCollector<RJourney>) {
        upstream.collect(JourneyCollector(collector, this))
    }
}
