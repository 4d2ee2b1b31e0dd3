/*
 * Logs a failed invoices update with the Throwable at error level and does nothing else.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object UpdateBookingWithInvoicesErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e, "onUpdateBookingWithInvoicesError()")
}
