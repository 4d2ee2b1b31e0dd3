package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.FlightResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhenResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.WhereResponse
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The booking rules the old manage-booking screens read from the stored booking: its stops in travel order, routes and
 * flights by id, the way back, and the states of add-ons and refund applications.
 */
class OldManageBookingRulesTest {

    private fun end(code: String, utc: Long) =
        FlightResponse.Transport(WhenResponse(utc, utc, null), WhereResponse(code.lowercase(), code, "cz", null, code, code, null))

    private fun flightResponse(id: String, from: String, to: String, departure: Long, isReturn: Int = 0) = FlightResponse(
        airline = null, arrival = end(to, departure + 3600), bagsRecheckRequired = null, carrierSegmentCode = null,
        combinationId = null, departure = end(from, departure), fareCategory = null, id = id, hidingReason = null,
        isReturn = isReturn, isSelfTransfer = null, operatingAirline = null, reservationNumber = null, sector = null,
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
    fun stopsInTravelOrderWithTheirArrivalsAndDepartures() {
        val booking = booking(
            listOf(flightResponse("a", "PRG", "VIE", 1000), flightResponse("b", "VIE", "LHR", 9000)),
            listOf(flightResponse("c", "LHR", "PRG", 90000, isReturn = 1))
        )

        assertEquals(listOf("PRG", "VIE", "VIE", "LHR", "LHR", "PRG"), booking.allDepartureArrivals.map { it.stationId })
        assertEquals(listOf("PRG", "VIE", "LHR"), booking.airportsAndStations)
        // Each stop: the arrival there and the departure from there; the origin has no arrival, the end no departure.
        val stops = booking.departureArrivals
        assertEquals(listOf(null, "VIE", "LHR", "PRG"), stops.map { it.first?.stationId })
        assertEquals(listOf("PRG", "VIE", "LHR", null), stops.map { it.second?.stationId })
        assertEquals("b", stops[1].second?.getRoute()?.routeId)

        assertEquals("a", booking.firstRoute?.routeId)
        assertEquals("c", booking.lastRoute?.routeId)
        assertEquals("c", booking.firstRouteInReturnBooking?.routeId)
        assertEquals("VIE", booking.getRouteById("b")?.departure?.stationId)
        assertNull(booking.getRouteById("x"))

        val outbound = booking.getFlightById("a:b")!!
        assertSame(booking.getFlightById("c"), outbound.nextFlightInJourney)
        assertNull(booking.getFlightById("c")!!.nextFlightInJourney)
        assertEquals("b", outbound.lastNonReturnRoute?.routeId)
        // Times are stored in seconds and read in milliseconds.
        assertEquals(9_000_000L, booking.getRouteById("b")!!.departureUtcTime)
    }

    @Test
    fun addOnsAndRefundApplicationsByState() {
        val bags = RAdditionalBooking(category = "Extras.Bags", finalStatus = "confirmed", bags = 2)
        assertTrue(bags.isOfBagsCategory())
        assertTrue(bags.isSuccessfullyAddedToBooking)
        assertFalse(bags.isIgnored)

        val seat = RAdditionalBooking(category = "service.allocated_seating", finalStatus = "expired")
        assertFalse(seat.isOfBagsCategory())
        assertFalse(seat.isSuccessfullyAddedToBooking)
        assertTrue(seat.isIgnored)

        assertTrue(RRefundApplication(refundState = "refunded").isClosed())
        assertTrue(RRefundApplication(refundState = "non_refundable").isClosed())
        assertFalse(RRefundApplication(refundState = "waiting_for_carrier").isClosed())
    }
}
