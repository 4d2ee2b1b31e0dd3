/*
 * Logs a price alert error at error level using only the throwable's string form, without passing
 * the throwable itself.
 */
package com.draviria.android.search.travelresults.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object PriceAlertErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e("onPriceAlertError(): $e")
    }
}
