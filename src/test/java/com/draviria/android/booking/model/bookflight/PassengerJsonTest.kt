/*
 * Turns SaveBookingParams into JSON with the Moshi that the running Koin graph holds (run under
 * Robolectric) and reads the result back through org.json to check each passenger's fields. It
 * also checks that PassengerParams is written but never read. Passenger's nationality rules are
 * checked with a LocalesHelper and a CheckFlightsResponse built by hand. Koin is stopped after
 * each test, so each test fetches Moshi afresh through the getter.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.bookflight.network.ContactPassengerParams
import com.draviria.android.booking.model.bookflight.network.PassengerParams
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams
import com.draviria.android.core.helper.LocalesHelper
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** Booking passengers as the app's Moshi (serializationModule) writes them, and the nationality rules. */
@RunWith(RobolectricTestRunner::class)
class PassengerJsonTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * This is a getter, not a stored val, so every use asks the current Koin for Moshi instead of
     * keeping an instance from a graph that has been stopped.
     */
    private val moshi: Moshi get() = getKoin().get()

    private fun savedBooking(params: SaveBookingParams) =
        JSONObject(moshi.adapter(SaveBookingParams::class.java).toJson(params))

    @Test
    fun aSavedBookingWritesContactFieldsOnlyForTheContactPassenger() {
        val plain = PassengerParams().apply { name = "Ann"; surname = "Lee"; nationality = "gb" }
        val contact = ContactPassengerParams().apply { name = "Bob"; email = "bob@example.com"; phone = "+420123" }
        val passengers = savedBooking(SaveBookingParams().apply { bookingToken = "tok"; this.passengers = arrayOf(plain, contact) })
            .getJSONArray("passengers")

        assertEquals("Ann", passengers.getJSONObject(0).getString("name"))
        // category was never set on the plain passenger, yet it is written as "adult".
        assertEquals("adult", passengers.getJSONObject(0).getString("category"))
        // A plain PassengerParams writes no email key; only the ContactPassengerParams subtype
        // adds email and phone.
        assertFalse(passengers.getJSONObject(0).has("email"))
        assertEquals("bob@example.com", passengers.getJSONObject(1).getString("email"))
        assertEquals("+420123", passengers.getJSONObject(1).getString("phone"))
    }

    @Test
    fun aSavedBookingWithoutPassengersSendsThemAsNullAndPassengersAreNeverRead() {
        val json = savedBooking(SaveBookingParams().apply { bookingToken = "tok" })
        // An unset passengers array is written as an explicit JSON null, while an unset promocode
        // is left out of the object entirely.
        assertTrue(json.has("passengers") && json.isNull("passengers"))
        assertFalse(json.has("promocode"))

        val error = assertThrows(Exception::class.java) {
            moshi.adapter(PassengerParams::class.java).fromJson("""{"name":"Ann"}""")
        }
        // The UnsupportedOperationException may arrive wrapped by Moshi, so the whole cause chain
        // is searched for it, starting with the thrown error itself.
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is UnsupportedOperationException })
    }

    @Test
    fun anIsraeliPassengerCannotFlyThroughUnsupportedCountries() {
        val localesHelper = LocalesHelper()
        fun flight(src: String, dst: String) = CheckFlightsResponse.Flight().apply { src_country = src; dst_country = dst }
        val checkFlights = CheckFlightsResponse().apply { flights = arrayOf(flight("IL", "AE"), flight("AE", "sa"), flight("SA", "GB")) }
        val passenger = Passenger().apply { nationality = "il" }

        // From flights IL→AE, AE→sa and SA→GB, an "il" passenger gets AE once, in the order met,
        // with case kept, so "sa" and "SA" are two entries; IL and GB are not listed.
        assertEquals(listOf("AE", "sa", "SA"), passenger.getUnsupportedCountries(checkFlights, localesHelper))
        assertFalse(passenger.isNationalityValid(localesHelper, checkFlights))
        // Other nationalities are never restricted, but a missing nationality or answer fails the check.
        val british = Passenger().apply { nationality = "GB" }
        assertTrue(british.isNationalityValid(localesHelper, checkFlights))
        // With no CheckFlightsResponse the check fails even for a nationality that has no
        // restrictions.
        assertFalse(british.isNationalityValid(localesHelper, null))
        assertFalse(Passenger().isNationalityValid(localesHelper, checkFlights))
    }
}
