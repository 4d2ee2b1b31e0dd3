/*
 * Builds RBooking objects in memory for the realm tests. Each argument list of FlightResponses
 * becomes one RFlight of a shared RJourney, which is linked both ways to the booking. Each
 * response has only its id, its ends and isReturn set, and the rest is null.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhenResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhereResponse
import io.realm.RealmList

// A stored booking of the old manage-booking screens, built from its flights' responses (one list a route).

private fun end(code: String, utc: Long) =
    FlightResponse.Transport(WhenResponse(utc, utc, null), WhereResponse(code.lowercase(), code, "cz", null, code, code, null))

/**
 * The arrival is the departure plus 3600, in the same unit as the departure (seconds in the
 * tests). end uses the code as both the city and the station, and "cz" as the country.
 */
internal fun flightResponse(id: String, from: String, to: String, departure: Long, isReturn: Int = 0) = FlightResponse(
    airline = null, arrival = end(to, departure + 3600), bagsRecheckRequired = null, carrierSegmentCode = null,
    combinationId = null, departure = end(from, departure), fareCategory = null, id = id, hidingReason = null,
    isReturn = isReturn, isSelfTransfer = null, operatingAirline = null, reservationNumber = null, sector = null,
    vehicle = null
)

/**
 * Each vararg list becomes one RFlight, in the given order. No list at all gives a journey without
 * flights.
 */
internal fun booking(vararg flights: List<FlightResponse>): RBooking {
    val journey = RJourney()
    val booking = RBooking()
    // The booking and journey are linked before the flights are made, so each RFlight gets a
    // journey that already knows its booking.
    booking.setJourney(journey)
    journey.setBooking(booking)
    journey.setFlights(RealmList(*flights.map { RFlight(journey, it) }.toTypedArray()))
    return booking
}
