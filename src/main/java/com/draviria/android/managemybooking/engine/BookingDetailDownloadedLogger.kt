/*
 * Logs, at debug level, the id of each booking passed to it; the %d placeholder formats that id as
 * a decimal integer.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BookingDetailDownloadedLogger1 :
    Consumer<RBooking> {
    override fun accept(booking: RBooking) {
        Timber.d(
            "onDownloadBookingSuccess(): %d",
            booking.id
        )
    }
}
