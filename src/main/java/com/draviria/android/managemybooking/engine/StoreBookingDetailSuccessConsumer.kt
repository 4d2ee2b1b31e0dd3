/*
 * Success handler that ignores the stored booking and writes only a fixed debug log line.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StoreBookingDetailSuccessConsumer : Consumer<RBooking> {
    override fun accept(booking: RBooking) = Timber.d("onStoreBookingDetailSuccess()")
}
