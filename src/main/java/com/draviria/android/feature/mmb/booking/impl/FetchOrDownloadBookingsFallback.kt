/*
 * Ignores the list it receives and starts a fresh bookings download from the engine, for use as a
 * fallback step.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single

private class FetchOrDownloadBookingsFallback(private val engine: BookingEngine):
    (List<RBooking>) -> Single<List<RBooking>> {

    override fun invoke(it: List<RBooking>): Single<List<RBooking>> {
        return engine.downloadBookings()
    }
}
