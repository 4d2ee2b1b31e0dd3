/*
 * RxJava Consumer of a Disposable that switches the insurance price loading flag on, ignoring the
 * disposable; FetchBookingDoneAction sets the same flag back to false.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class FetchBookingSubscribeConsumer<T>(
    private val step: FetchBookingMapper
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        step.viewModel.setInsurancePriceLoading(true)
    }
}
