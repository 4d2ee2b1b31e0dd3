/*
 * Parses a server response from JSON with a plain Moshi adapter and checks how
 * UnfinishedBookingFactory turns it into the domain booking. A complete response maps field by
 * field. A missing required field, or a null response, yields null instead of a partial booking.
 */
package com.draviria.android.feature.unfinishedbooking.impl

import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.domain.UnfinishedBookingFactory
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse
import com.squareup.moshi.Moshi
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnfinishedBookingFactoryTest {

    private val adapter = Moshi.Builder().build().adapter(UnfinishedBookingResponse::class.java)

    /**
     * Builds a response in which the from object and the passenger edges can be swapped per test;
     * every other field stays fixed, with utc null so only the local departure time is given.
     */
    private fun booking(from: String = "{\"city\":{\"name\":\"Prague\"}}", edges: String = "[]") = adapter.fromJson(
        """
        {"bookingToken":"tok","departure":{"local":"2026-05-01T10:30:00+02:00","utc":null},
         "from":$from,"to":{"city":{"name":"Lisbon"}},"itineraryType":"RETURN",
         "passengers":{"edges":$edges},"ancillaries":{}}
        """.trimIndent()
    )

    @Test
    fun unfinishedBookingFromTheServerKeepsWallClockDepartureAndOnlyPassengersWithData() {
        val unfinished = UnfinishedBookingFactory().create(
            booking(edges = "[{\"node\":{\"category\":\"CHILD\"}},null,{\"node\":null}]")
        )!!

        assertEquals("tok", unfinished.bookingToken)
        // The local departure 10:30 at +02:00 comes out as a 10:30 LocalDateTime: the offset is
        // dropped, not converted.
        assertEquals(LocalDateTime(2026, 5, 1, 10, 30), unfinished.departure)
        assertEquals("Prague", unfinished.from)
        assertEquals(IUnfinishedBookingEngine.SearchType.RETURN, unfinished.searchType)
        // Of the three edges, the null edge and the edge with a null node are skipped, so only the
        // CHILD node counts, giving size 1.
        assertEquals(1, unfinished.passengers.size)
    }

    @Test
    fun aBookingMissingARequiredFieldIsDropped() {
        // A from object whose city is null makes the whole booking null rather than a booking
        // without an origin.
        assertNull(UnfinishedBookingFactory().create(booking(from = "{\"city\":null}")))
        assertNull(UnfinishedBookingFactory().create(null))
    }
}
