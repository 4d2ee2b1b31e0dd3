/*
 * Checks two of the app's Moshi adapters through a Moshi built like the app's: DocumentNeedPhase
 * read from and written as a numeric flag, and BookingSummary's reservation details, which can be
 * read but not written. Each test asks the shared moshi for an adapter and feeds it fixed JSON.
 */
package com.evtevia.skypicker.network.adapter

import com.draviria.android.feature.realm.api.domain.deprecated.IDocumentOptions.DocumentNeedPhase
import com.evtevia.skypicker.model.booking.network.BookingSummary
import com.serjltt.moshi.adapters.DeserializeOnly
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class BookingAdaptersTest {

    // In the app's order: the annotation factory BookingSummary's field needs, then the adapters.
    private val moshi = Moshi.Builder()
        .add(DeserializeOnly.ADAPTER_FACTORY)
        .add(ReservationDetailsAdapter())
        .add(DocumentNeedPhaseJsonAdapter())
        .build()

    @Test
    fun documentNeedPhaseIsItsFlagAndAnUnknownFlagReadsAsNever() {
        val adapter = moshi.adapter(DocumentNeedPhase::class.java)

        // Flags 0, 1 and 2 map to NEVER, CHECKIN and BOOKING.
        assertEquals(DocumentNeedPhase.NEVER, adapter.fromJson("0"))
        assertEquals(DocumentNeedPhase.CHECKIN, adapter.fromJson("1"))
        assertEquals(DocumentNeedPhase.BOOKING, adapter.fromJson("2"))
        // 3 is outside the known flags, so it reads as NEVER instead of failing.
        assertEquals(DocumentNeedPhase.NEVER, adapter.fromJson("3"))
        // Writing gives the flag back as a bare JSON number.
        assertEquals("2", adapter.toJson(DocumentNeedPhase.BOOKING))
    }

    @Test
    fun reservationDetailsReadByBookingTokenAndPassengerIdAndAreNeverWritten() {
        // Passengers are keyed first by booking token and then by passenger id. The id "7" is a
        // string in the JSON and becomes the Int key 7. The token "tok2", with an empty object,
        // still becomes a key, holding an empty map.
        val summary = moshi.adapter(BookingSummary::class.java).fromJson(
            """{"reservations_details":{"tok1":{"7":{"eticket_number":"E-7","reservation_number":"R-7"}},"tok2":{}}}"""
        )!!

        val passengers = summary.reservations_details.reservationDetailPassengers
        assertEquals(setOf("tok1", "tok2"), passengers.keys)
        assertEquals("R-7", passengers.getValue("tok1").getValue(7).reservation_number)
        assertEquals("E-7", passengers.getValue("tok1").getValue(7).eticket_number)
        assertNull(passengers.getValue("tok2")[7])

        // Writing must be refused. Moshi reports the adapter's UnsupportedOperationException as
        // the cause of a JsonDataException, so that cause is what is checked.
        try {
            moshi.adapter(BookingSummary.ReservationDetails::class.java).toJson(summary.reservations_details)
            fail("ReservationDetails was written")
        } catch (e: JsonDataException) {
            assertTrue(e.cause is UnsupportedOperationException)
        }
    }
}
