/*
 * Logs the Boolean result emitted by the insurance-payment stream at debug level through Timber,
 * nothing more.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ShowInsurancePaymentNextConsumer : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("onShowInsurancePaymentNext(): result: %s", it)
    }
}
