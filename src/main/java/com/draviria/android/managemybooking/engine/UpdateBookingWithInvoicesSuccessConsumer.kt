/*
 * Logs a successful invoices update at debug level without reading the booking passed in.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object UpdateBookingWithInvoicesSuccessConsumer : Consumer<RBooking> {
    override fun accept(booking: RBooking) = Timber.d("onUpdateBookingWithInvoicesSuccess()")
}
