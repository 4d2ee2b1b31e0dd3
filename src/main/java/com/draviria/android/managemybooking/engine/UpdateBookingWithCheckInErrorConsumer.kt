/*
 * Logs a failed check-in update at error level with the Throwable; nothing is recovered or
 * rethrown here.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object UpdateBookingWithCheckInErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e, "updateBookingWithCheckInError()")
}
