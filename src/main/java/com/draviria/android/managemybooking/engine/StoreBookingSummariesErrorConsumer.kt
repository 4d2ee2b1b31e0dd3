/*
 * Error handler that logs the Throwable with its stack at error level and nothing else.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StoreBookingSummariesErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e, "onStoreBookingSummariesError()")
}
