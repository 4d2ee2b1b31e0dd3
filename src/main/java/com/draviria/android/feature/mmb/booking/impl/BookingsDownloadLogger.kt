/*
 * Logs at debug level only the number of bookings a successful bookings download produced.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import timber.log.Timber

private object BookingsDownloadLogger: (List<RBooking>) -> Unit {
    override fun invoke(bookings: List<RBooking>) {
        Timber.d("onDownloadBookingsSuccess(): bookings: %d", bookings.size)
    }
}
