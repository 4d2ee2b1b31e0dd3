/*
 * Checks TravelParams operations the search form relies on, using plain values and no Android.
 * Each test builds params from three fixed cities with coordinates and checks one rule. The rules
 * cover adding a multi-city sector, switching and removing sectors, turning a nomad trip into a
 * return trip, locking and resetting tags, and the radius check between places.
 */
package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.domain.model.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The form's rules on travel params: sectors, trip types, locking and wide searches. */
class TravelParamsRulesTest {

    /**
     * One day in milliseconds; dates in these tests are multiples of it.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val prague = Place("City:prague_cz", "prague_cz", "Prague", PlaceType.CITY, GeoPoint(50.08, 14.43))
    private val brno = Place("City:brno_cz", "brno_cz", "Brno", PlaceType.CITY, GeoPoint(49.19, 16.61))
    private val london = Place("City:london_gb", "london_gb", "London", PlaceType.CITY, GeoPoint(51.50, -0.12))

    @Test
    fun `a new multi-city sector starts where the last one ends, three days after its last date`() {
        val params = TravelParams(
            travelType = TravelType.MULTI_CITY,
            sectors = listOf(
                TravelParamsSector(
                    departure = Departure.Places(prague),
                    destination = Destination.Places(brno),
                    departureStatus = TravelStatus.date(10 * day, 12 * day),
                )
            )
        )

        // The new sector is read at index 1, after the only existing one.
        val sector = params.addMultiCitySector(1).sectors[1]

        assertEquals(Departure.Places(listOf(brno)), sector.departure)
        assertEquals(Destination.Anywhere, sector.destination)
        // The first sector spans days 10 to 12, so the new range runs from 12 + 3 = 15 to 15 + 3 =
        // 18 days.
        assertEquals(DateRange(15 * day, 18 * day), sector.departureStatus.dates)
    }

    @Test
    fun `sectors can be switched and removed, but never the only one`() {
        val params = TravelParams(
            sectors = listOf(TravelParamsSector(Departure.Places(prague), Destination.Places(brno)))
        )

        // Swapping sector 0 moves Brno to the departure and Prague to the destination; single
        // places come back wrapped in lists.
        val switched = params.switchFromAndToPlaces(0).sectors[0]
        assertEquals(Departure.Places(listOf(brno)), switched.departure)
        assertEquals(Destination.Places(listOf(prague)), switched.destination)
        // Removing the only sector returns the same instance, not a copy.
        assertSame(params, params.removeSector(0))
    }

    @Test
    fun `a nomad trip of two sectors from different places becomes a return trip`() {
        val there = TravelStatus.date(10 * day)
        val back = TravelStatus.date(20 * day)
        val nomad = TravelParams(
            travelType = TravelType.NOMAD,
            sectors = listOf(
                TravelParamsSector(departure = Departure.Places(prague), departureStatus = there),
                TravelParamsSector(departure = Departure.Places(london), departureStatus = back),
            )
        )

        // The return sector takes the first sector's departure, the second sector's departure as
        // its destination, and both dates in order.
        val trip = nomad.convertNomadToReturn()

        assertEquals(TravelType.RETURN, trip.travelType)
        assertEquals(
            listOf(TravelParamsSector(Departure.Places(prague), Destination.Places(london), there, back)),
            trip.sectors
        )
        // Both sectors start in Prague, so no conversion happens and the same instance comes back.
        val sameStart = nomad.copy(sectors = listOf(nomad.sectors[0], nomad.sectors[0]))
        assertSame(sameStart, sameStart.convertNomadToReturn())
    }

    @Test
    fun `locking keeps the sector id before the tilde and resetting tags unlocks`() {
        val locked = TravelParams().lock("abc~1")

        // Only the part before the tilde, "abc", is kept as the id.
        assertEquals("abc", locked.lockedSectorId)
        // Resetting tags clears the lock and puts the sort back to BEST.
        assertNull(locked.copy(sortType = SortType.FASTEST).resetTags().lockedSectorId)
        assertEquals(SortType.BEST, locked.copy(sortType = SortType.FASTEST).resetTags().sortType)
    }

    @Test
    fun `places far apart make a wide search, places close together do not`() {
        // Prague and London count as far apart, Prague and Brno do not, and a single place never
        // makes a wide search.
        assertTrue(listOf(prague, london).arePlacesOutsideRadius())
        assertFalse(listOf(prague, brno).arePlacesOutsideRadius())
        assertFalse(listOf(prague).arePlacesOutsideRadius())
    }
}
