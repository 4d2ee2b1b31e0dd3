/*
 * Builds a new RBooking from a booking summary response, copying ids, tokens, status, counts and
 * price with defaults for missing values, then attaches a journey that RJourneyMapper builds from
 * the same summary.
 */
package com.evtevia.skypicker.realm.mapper

import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.IBookingSummaryResponse
import com.draviria.android.extension.convertSecondsToMillis
import com.evtevia.skypicker.realm.RBooking

class RBookingMapper(
    private val rJourneyMapper: RJourneyMapper
) {

    fun from(bookingSummary: IBookingSummaryResponse): RBooking {
        val booking = RBooking()

        booking.setId(bookingSummary.bid)
        booking.setAuthToken(bookingSummary.authToken)
        booking.setBookingToken(bookingSummary.bookingToken)
        // A missing created value stores 0; otherwise the value goes through
        // convertSecondsToMillis.
        booking.creationDate = bookingSummary.created?.convertSecondsToMillis() ?: 0L
        // The check ignores case, so "CONFIRMED" also counts as confirmed, while a null status
        // gives false.
        booking.paymentConfirmation = "confirmed".equals(bookingSummary.status, true)
        // A null id list counts as one passenger, but an empty list gives zero.
        booking.passengerCount = bookingSummary.passengerIds?.size ?: 1
        booking.numberOfBags = bookingSummary.bags ?: 0
        booking.price = bookingSummary.price?.toFloat() ?: 0f
        booking.setStatus(bookingSummary.status)
        booking.setDisplayStatus(bookingSummary.displayStatus)
        booking.setBagsChangesDisabled(bookingSummary.disabledBagsInMmb ?: false)
        booking.setBookedAt(bookingSummary.bookedAt ?: "")
        booking.setPassThrough(bookingSummary.isPassthrough ?: false)
        // Runs last, so the booking passed in already has every field set above.
        booking.setJourney(rJourneyMapper.from(booking, bookingSummary))

        return booking
    }
}
