/*
 * Logs a failed bookings download at error level, passing the throwable to Timber.
 */
package com.draviria.android.feature.mmb.booking.impl

import timber.log.Timber

private object BookingsDownloadErrorLogger: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "onDownloadBookingsError()")
    }
}
