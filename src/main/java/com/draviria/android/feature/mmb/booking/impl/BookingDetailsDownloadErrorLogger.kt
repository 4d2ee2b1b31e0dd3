/*
 * Logs a failed booking-details download at error level, handing the throwable itself to Timber.
 */
package com.draviria.android.feature.mmb.booking.impl

import timber.log.Timber

private object BookingDetailsDownloadErrorLogger: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "onDownloadBookingDetailsError()")
    }
}
