/*
 * Turns each passenger of a route's journey into an e-ticket row, keeping the journey's passenger
 * order.
 */
package com.draviria.android.managemybooking.model.nativeeticket.factory

import com.draviria.android.managemybooking.model.nativeeticket.NativeEticketPassengerVisual
import com.evtevia.skypicker.realm.RPassenger
import com.evtevia.skypicker.realm.RRoute

class NativeEticketPassengerVisualFactory {

    fun from(route: RRoute): List<NativeEticketPassengerVisual> =
            route.flight.journey.passengers.map { from(it, route) }

    /**
     * Finds the first reservation detail whose flightId equals the routeId, then finds the first
     * entry for this passenger. A missing level yields null, and the following let still runs.
     */
    private fun from(passenger: RPassenger, route: RRoute) = route.flight.journey
            .reservationDetails
            ?.find { it.flightId == route.routeId }
            ?.passengerReservationDetailList
            ?.find { it?.passengerId == passenger.id }
            .let {
                // Without a matching entry, the route's own reservation number is used.
                val number = it?.reservationNumber ?: route.reservationNumber
                val eticketNumber = it?.eTicketNumber
                // Empty numbers are shown as null rather than as blank text.
                NativeEticketPassengerVisual(
                        passenger.fullName,
                        if (number.isNotEmpty()) number else null,
                        if (eticketNumber.isNullOrEmpty().not()) eticketNumber else null
                )
            }

}
