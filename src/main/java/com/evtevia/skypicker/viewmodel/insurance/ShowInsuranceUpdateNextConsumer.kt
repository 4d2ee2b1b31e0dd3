/*
 * Logs the Boolean result emitted by the insurance-update stream at debug level through Timber.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ShowInsuranceUpdateNextConsumer : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("onShowInsuranceUpdateNext(): result: %s", it)
    }
}
