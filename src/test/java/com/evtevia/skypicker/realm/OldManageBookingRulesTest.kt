/*
 * Builds stored bookings with StoredBookings' helpers and checks what the old manage-booking
 * screens derive from them: stop order, routes and flights by id, the trip's phase at a given
 * time, and the states of add-ons and refund applications. Each argument list is a flight made of
 * routes. Times are given in seconds, and each route lasts 3600 s.
 */
package com.evtevia.skypicker.realm

import com.evtevia.skypicker.cache.PlacesCache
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

    @Test
    fun stopsInTravelOrderWithTheirArrivalsAndDepartures() {
        val booking = booking(
            listOf(flightResponse("a", "PRG", "VIE", 1000), flightResponse("b", "VIE", "LHR", 9000)),
            listOf(flightResponse("c", "LHR", "PRG", 90000, isReturn = 1))
        )

        // Each route gives its departure and then its arrival, so three routes give six points.
        // airportsAndStations keeps each code once, in order of first appearance, so the last PRG
        // is dropped.
        assertEquals(listOf("PRG", "VIE", "VIE", "LHR", "LHR", "PRG"), booking.allDepartureArrivals.map { it.stationId })
        assertEquals(listOf("PRG", "VIE", "LHR"), booking.airportsAndStations)
        // Each stop: the arrival there and the departure from there; the origin has no arrival, the end no departure.
        val stops = booking.departureArrivals
        // Four stops pair each arrival with the next departure. A null first marks the origin, and
        // a null second marks the end.
        assertEquals(listOf(null, "VIE", "LHR", "PRG"), stops.map { it.first?.stationId })
        assertEquals(listOf("PRG", "VIE", "LHR", null), stops.map { it.second?.stationId })
        // The departure from the second stop, VIE, belongs to route b.
        assertEquals("b", stops[1].second?.getRoute()?.routeId)

        assertEquals("a", booking.firstRoute?.routeId)
        assertEquals("c", booking.lastRoute?.routeId)
        // The first route flagged isReturn = 1 is c.
        assertEquals("c", booking.firstRouteInReturnBooking?.routeId)
        assertEquals("VIE", booking.getRouteById("b")?.departure?.stationId)
        assertNull(booking.getRouteById("x"))

        // A flight's id joins its route ids with ":", so the two-route flight is "a:b".
        val outbound = booking.getFlightById("a:b")!!
        // nextFlightInJourney returns the following flight object itself, and null after the last
        // flight.
        assertSame(booking.getFlightById("c"), outbound.nextFlightInJourney)
        assertNull(booking.getFlightById("c")!!.nextFlightInJourney)
        assertEquals("b", outbound.lastNonReturnRoute?.routeId)
        // Times are stored in seconds and read in milliseconds.
        assertEquals(9_000_000L, booking.getRouteById("b")!!.departureUtcTime)
    }

    @Test
    fun addOnsAndRefundApplicationsByState() {
        // Category "Extras.Bags" counts as bags, "confirmed" counts as added, and "expired" counts
        // as ignored.
        val bags = RAdditionalBooking(category = "Extras.Bags", finalStatus = "confirmed", bags = 2)
        assertTrue(bags.isOfBagsCategory())
        assertTrue(bags.isSuccessfullyAddedToBooking)
        assertFalse(bags.isIgnored)

        val seat = RAdditionalBooking(category = "service.allocated_seating", finalStatus = "expired")
        assertFalse(seat.isOfBagsCategory())
        assertFalse(seat.isSuccessfullyAddedToBooking)
        assertTrue(seat.isIgnored)

        // "refunded" and "non_refundable" close an application; "waiting_for_carrier" leaves it
        // open.
        assertTrue(RRefundApplication(refundState = "refunded").isClosed())
        assertTrue(RRefundApplication(refundState = "non_refundable").isClosed())
        assertFalse(RRefundApplication(refundState = "waiting_for_carrier").isClosed())
    }

    @Test
    fun phaseOfTheTripFollowsItsRoutes() {
        // Times in seconds: PRG-VIE 10000-13600, VIE-LHR 20000-23600 (a stop at the same airport), the way back LHR-PRG
        // from 200000 (the target destination is LHR).
        val booking = booking(
            listOf(
                flightResponse("a", "PRG", "VIE", 10000), flightResponse("b", "VIE", "LHR", 20000),
                flightResponse("c", "LHR", "PRG", 200000, isReturn = 1)
            )
        )
        val places = PlacesCache()
        // getPhase takes milliseconds, so the seconds are multiplied by 1000.
        fun phaseAt(seconds: Long) = booking.getPhase(places, seconds * 1000)

        // 10000 - 86401 is one second more than a day before the first departure, which gives
        // PREPARE_1. One hour before gives BEFORE_DEPARTURE_2.
        assertEquals(RBooking.Phase.PREPARE_1, phaseAt(10000 - 86401))
        assertEquals(RBooking.Phase.BEFORE_DEPARTURE_2, phaseAt(10000 - 3600))
        // 12000 lies inside the flight from 10000 to 13600.
        assertEquals(RBooking.Phase.FLYING_3, phaseAt(12000))
        // 15000 falls after landing at VIE at 13600 and before the next departure from VIE at
        // 20000.
        assertEquals(RBooking.Phase.LANDED_SAME_AP_TRANSFER_4B, phaseAt(15000))
        // 100000 falls after landing at LHR at 23600 and before the way back at 200000.
        assertEquals(RBooking.Phase.LANDED_IN_FINAL_DESTINATION_5A, phaseAt(100000))
        // 201000 lies inside the way back, and 300000 is after its landing at 203600.
        assertEquals(RBooking.Phase.FLYING_3, phaseAt(201000))
        assertEquals(RBooking.Phase.LANDED_LAST_ROUTE_4A, phaseAt(300000))
        // A booking with no journey or routes has the NO_BOOKING phase.
        assertEquals(RBooking.Phase.NO_BOOKING, RBooking().getPhase(places, 0))

        // A stop where the next leg leaves from another airport; a multi-city trip's first destination.
        val trip = booking(
            listOf(flightResponse("d", "PRG", "LGW", 10000), flightResponse("e", "LHR", "JFK", 20000)),
            listOf(flightResponse("f", "JFK", "BOS", 200000)),
            listOf(flightResponse("g", "BOS", "PRG", 400000))
        )
        // 15000_000 ms is 15000 s: after landing at LGW at 13600, with the next route leaving LHR
        // at 20000.
        assertEquals(RBooking.Phase.LANDED_DIFFERENT_AP_TRANSFER_4C, trip.getPhase(places, 15000_000))
        // 100000 s is after reaching JFK at 23600 and before the next flight at 200000, and the
        // trip goes on after it.
        assertEquals(RBooking.Phase.LANDED_IN_TRANSFER_DESTINATION_5B, trip.getPhase(places, 100000_000))
    }

    @Test
    fun mostRecentRouteIsTheNextNotYetArrived() {
        // Seconds, because the helpers take seconds.
        val now = System.currentTimeMillis() / 1000
        val booking = booking(
            listOf(flightResponse("a", "PRG", "VIE", now - 90000)),
            listOf(flightResponse("b", "VIE", "PRG", now + 90000, isReturn = 1))
        )
        // a landed a day ago and b has not yet arrived, so b is most recent. With only the past
        // route, there is none.
        assertEquals("b", booking.mostRecentRoute?.routeId)
        assertNull(booking(listOf(flightResponse("a", "PRG", "VIE", now - 90000))).mostRecentRoute)
    }

    @Test
    fun openAdditionalBookingsAreThePendingPayments() {
        val journey = RJourney()
        journey.setAdditionalBookings(RealmList(
            RAdditionalBooking(abid = 1, finalStatus = "open"),
            RAdditionalBooking(abid = 2, finalStatus = "confirmed")
        ))
        // Only the "open" add-on is kept.
        assertEquals(listOf(1), journey.openAdditionalBookings.map { it.abid })
    }
}
