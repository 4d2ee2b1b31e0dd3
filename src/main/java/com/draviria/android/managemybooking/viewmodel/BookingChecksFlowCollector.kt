/*
 * Reduces each upstream booking to a pair of bag-check flags and forwards it downstream.
 */
package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.FlowCollector

class BookingChecksFlowCollector(
    private val downstream: FlowCollector<Pair<Boolean, Boolean>>,
    flow: BookingChecksFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val booking = value as RBooking
        // True when any route of any flight needs a bag recheck; a booking with no flights gives
        // false.
        val flightsNeedBagsRecheck = booking.flights.any { flight -> flight.journey.routes.any { it.isBagsRecheckRequired} }
        // True when any passenger has a confirmed hold baggage; no passengers gives false.
        val passengersHaveHoldBaggage = booking.passengers.any { it.confirmedBaggages.any { baggage -> baggage.isHold }}

        // First holds the recheck flag, second the hold-baggage flag.
        val result = Pair(
            flightsNeedBagsRecheck,
            passengersHaveHoldBaggage
        )

        downstream.emit(result)
    }
}
