/*
 * Logs the Boolean result emitted by the edit-insurance stream at debug level through Timber.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ShowEditInsuranceNextConsumer : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        Timber.d("onShowEditInsuranceNext(): result: %s", it)
    }
}
