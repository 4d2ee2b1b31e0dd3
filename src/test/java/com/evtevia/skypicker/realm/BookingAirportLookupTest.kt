package com.evtevia.skypicker.realm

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
