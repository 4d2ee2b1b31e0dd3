/*
 * Writes a fixed debug message for each booking received, without logging any of the booking's
 * contents.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BookingFetchedLogger1 : Consumer<RBooking> {
    override fun accept(booking: RBooking) {
        Timber.d("onFetchBookingSuccess()")
    }
}
