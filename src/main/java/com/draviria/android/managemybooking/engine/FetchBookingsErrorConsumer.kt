/*
 * Error handler that only logs the Throwable through Timber at error level and does nothing else.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FetchBookingsErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "onFetchBookingsError()")
    }
}
