/*
 * Logs the Boolean result emitted by the insurance-refund stream at debug level through Timber.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ShowInsuranceRefundNextConsumer : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("onShowInsuranceRefundNext(): result: %s", it)
    }
}
