/*
 * Logs at debug level the id of a single booking after its detail download succeeds.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import timber.log.Timber

private object BookingDetailDownloadLogger: (RBooking) -> Unit {
    override fun invoke(booking: RBooking) {
        Timber.d("onDownloadBookingSuccess(): %d", booking.id)
    }
}
