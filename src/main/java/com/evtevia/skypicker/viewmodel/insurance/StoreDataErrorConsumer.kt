/*
 * Logs a failure to store data at error level through Timber, including the throwable.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object StoreDataErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "onStoreDataError(): failed to store data")
    }
}
