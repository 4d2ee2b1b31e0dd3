/*
 * Logs the throwable it receives at error level, with its stack trace, under a fixed message.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BookingFetchErrorLogger1 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "onFetchBookingError()")
    }
}
