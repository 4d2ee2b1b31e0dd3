/*
 * Logs a failed fetch of bookings at error level with its throwable.
 */
package com.draviria.android.feature.mmb.booking.impl

import timber.log.Timber

private object FetchBookingsErrorLogger: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "onFetchBookingsError()")
    }
}
