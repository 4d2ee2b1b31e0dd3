/*
 * Checks two things TripInfo exposes: the cabin classes named for events, and where SingleFlight
 * puts a bus transfer among the routes back. Both start from routes or flights built by hand,
 * setting only the fields under test.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.common.SingleFlight
import org.junit.Assert.assertEquals
import org.junit.Test

class TripInfoCabinClassesTest {

    private fun route(fareCategory: String?) = TripInfo.Route().apply { cabinClass = fareCategory }

    @Test
    fun everyRoutesFareCategoryIsNamedOnceAndUnknownOnesAreSkipped() {
        val trip = TripInfo().apply {
            outboundRoutes.addAll(listOf(route("M"), route("C"), route("M")))
            inboundRoutes.addAll(listOf(route("F"), route(null), route("X")))
        }

        // The mapping is M to Economy, C to Business and F to First Class. Each name comes once,
        // in first-met order, outbound before inbound; the null and the "X" categories give no
        // name, and a trip with no routes gives an empty list.
        assertEquals(listOf("Economy", "Business", "First Class"), trip.cabinClassesEventRepresentation)
        assertEquals(emptyList<String>(), TripInfo().cabinClassesEventRepresentation)
    }

    @Test
    fun aBusBetweenTwoFlightsBackGoesBetweenThem() {
        fun flight(isReturn: Int, time: Long) = CheckFlightsResponse.Flight().apply {
            // Each flight lands one second after it leaves, and its local and UTC times are the
            // same, so the flights never overlap.
            is_return = isReturn; dtime_unix = time; atime_unix = time + 1; dtime_unix_utc = time; atime_unix_utc = time + 1
        }
        // The transfer's index counts the outbound flights too: 2 is the first flight back.
        val bus = CheckFlightsResponse.Transfer().apply {
            // The bus runs 102 to 103, after the first flight back (100 to 101) and before the
            // second (110 to 111).
            index = 2; type = "bus"; dtime = 102; atime = 103
            src = CheckFlightsResponse.TransferLocation(); dst = CheckFlightsResponse.TransferLocation()
        }
        val flights = arrayOf(flight(0, 0), flight(0, 10), flight(1, 100), flight(1, 110))

        // Only the inbound routes are mapped, so the two outbound flights at 0 and 10 do not show
        // in the expected list.
        assertEquals(listOf("plane", "bus", "plane"), SingleFlight(PlacesCache(), flights, arrayOf(bus)).tripInfo.inboundRoutes.map { it.routeType })
    }
}
