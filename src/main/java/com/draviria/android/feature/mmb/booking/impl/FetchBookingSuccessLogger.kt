/*
 * Logs a successful booking fetch at debug level; the booking itself is ignored.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import timber.log.Timber

private object FetchBookingSuccessLogger: (RBooking) -> Unit {
    override fun invoke(booking: RBooking) {
        Timber.d("onFetchBookingSuccess()")
    }
}
