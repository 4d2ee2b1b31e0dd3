package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhenResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhereResponse
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The booking's route and flight at an airport, as the explore airport terminal reads them for its lounge and
 * parking links, and a route's departure airport.
 */
class BookingAirportLookupTest {

    private fun end(code: String, utc: Long) =
        FlightResponse.Transport(WhenResponse(utc, utc, null), WhereResponse(code.lowercase(), code, "cz", null, code, code, null))

    private fun flightResponse(id: String, from: String, to: String, departure: Long) = FlightResponse(
        airline = null, arrival = end(to, departure + 3600), bagsRecheckRequired = null, carrierSegmentCode = null,
        combinationId = null, departure = end(from, departure), fareCategory = null, id = id, hidingReason = null,
        isReturn = 0, isSelfTransfer = null, operatingAirline = null, reservationNumber = null, sector = null,
        vehicle = null
    )

    private fun booking(vararg flights: List<FlightResponse>): RBooking {
        val journey = RJourney()
        val booking = RBooking()
        booking.setJourney(journey)
        journey.setBooking(booking)
        journey.setFlights(RealmList(*flights.map { RFlight(journey, it) }.toTypedArray()))
        return booking
    }

    @Test
    fun firstRouteAndFlightTouchingTheAirport() {
        val booking = booking(
            listOf(flightResponse("a", "PRG", "VIE", 1000), flightResponse("b", "VIE", "LHR", 9000)),
            listOf(flightResponse("c", "LHR", "BCN", 90000))
        )

        // VIE is first reached as the arrival of route a.
        val atVienna = booking.getFirstRouteWithIata("VIE")!!
        assertEquals("a", atVienna.routeId)
        assertFalse(atVienna.isDepartureAirport("VIE"))
        assertTrue(booking.getFirstRouteWithIata("LHR")!!.let { it.routeId == "b" && !it.isDepartureAirport("LHR") })
        assertTrue(booking.getFirstRouteWithIata("PRG")!!.isDepartureAirport("PRG"))
        assertNull(booking.getFirstRouteWithIata("JFK"))

        assertEquals("a:b", booking.getFirstFlightWithIata("VIE")?.flightId)
        assertEquals("c", booking.getFirstFlightWithIata("BCN")?.flightId)
        assertNull(booking.getFirstFlightWithIata("JFK"))
        assertNull(RBooking().getFirstRouteWithIata("PRG"))
    }
}
