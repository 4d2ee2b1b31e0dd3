/*
 * Logs a failure to store booking summaries at error level, keeping the throwable.
 */
package com.draviria.android.feature.mmb.booking.impl

import timber.log.Timber

internal object StoreBookingSummariesErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "onStoreBookingSummariesError()")
    }
}
