/*
 * Logs a failure in the insurance-payment stream at error level through Timber, including its
 * throwable.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ShowInsurancePaymentErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "onShowInsurancePaymentError()")
    }
}
