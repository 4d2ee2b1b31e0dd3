/*
 * Logs a successful check-in update at debug level; the updated booking it receives is not read.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object UpdateBookingWithCheckInSuccessConsumer : Consumer<RBooking> {
    override fun accept(booking: RBooking) = Timber.d("updateBookingWithCheckInSuccess()")
}
