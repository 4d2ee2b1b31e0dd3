/*
 * Checks isDomesticFlightTo on trips built from routes that carry only their departure and arrival
 * countries, and checks that BookingValidator's Russian check gives the same answers. A trip
 * counts as domestic only when every outbound and every inbound route starts and ends in the
 * country. Country codes match in any case, so "ru" counts as "RU". A trip with no routes is not
 * domestic.
 */
package com.draviria.android.booking.model.bookflight

import com.draviria.android.booking.model.logic.BookingValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which trips count as domestic to a country: the rule behind the booking form's Russian middle name and expiry fields. */
class DomesticTripTest {

    private fun route(from: String, to: String) = TripInfo.Route().apply {
        departureCountry = from
        arrivalCountry = to
    }

    /**
     * inbound defaults to empty, so a one-way trip is just its outbound routes.
     */
    private fun trip(outbound: List<TripInfo.Route>, inbound: List<TripInfo.Route> = emptyList()) = TripInfo().apply {
        outboundRoutes = outbound
        inboundRoutes = inbound
    }

    @Test
    fun aTripIsDomesticOnlyWhenEveryRouteBothWaysStaysInTheCountry() {
        assertTrue(isDomesticFlightTo(trip(listOf(route("RU", "RU"), route("ru", "RU")), listOf(route("RU", "RU"))), "RU"))
        // A single inbound route from CZ is enough to make the whole trip not domestic.
        assertFalse(isDomesticFlightTo(trip(listOf(route("RU", "RU")), listOf(route("CZ", "RU"))), "RU"))
        // With no routes at all the answer is false; it is not taken as every route staying in the
        // country.
        assertFalse(isDomesticFlightTo(trip(emptyList()), "RU"))
    }

    @Test
    fun theBookingValidatorCallsADomesticRussianTripSoAndAnyOtherNot() {
        val validator = BookingValidator()
        assertTrue(validator.isTravelDomesticToRussian(trip(listOf(route("RU", "RU")))))
        assertFalse(validator.isTravelDomesticToRussian(trip(listOf(route("RU", "GE")))))
    }
}
