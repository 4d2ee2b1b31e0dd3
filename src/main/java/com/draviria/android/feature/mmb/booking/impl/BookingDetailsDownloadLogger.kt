/*
 * Logs at debug level how many bookings a successful booking-details download returned, not their
 * contents.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import timber.log.Timber

private object BookingDetailsDownloadLogger: (List<RBooking>) -> Unit {
    override fun invoke(details: List<RBooking>) {
        Timber.d("onDownloadBookingDetailsSuccess(): bookings: %d", details.size)
    }
}
