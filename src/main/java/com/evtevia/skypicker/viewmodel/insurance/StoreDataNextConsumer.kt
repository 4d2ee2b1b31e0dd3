/*
 * Logs the Boolean result of storing data at debug level through Timber, nothing more.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object StoreDataNextConsumer : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("onStoreDataNext(): result: %b", it)
    }
}
