/*
 * Logs a successful bookings fetch at debug level; the list, even its size, is ignored.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import timber.log.Timber

private object FetchBookingsSuccessLogger: (List<RBooking>) -> Unit {
    override fun invoke(bookings: List<RBooking>) {
        Timber.d("onFetchBookingsSuccess()")
    }
}
