/*
 * Logs the throwable at error level, with its stack trace, under a fixed message for a single
 * booking-detail download.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object DownloadBookingDetailErrorLogger1 :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(
            e,
            "onDownloadBookingError()"
        )
    }
}
