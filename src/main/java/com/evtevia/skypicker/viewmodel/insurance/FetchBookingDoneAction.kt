/*
 * RxJava Action that, when run, switches the insurance price loading flag off through the mapper's
 * view model.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.functions.Action

internal class FetchBookingDoneAction(
    private val step: FetchBookingMapper
) : Action {

    override fun run() {
        step.viewModel.setInsurancePriceLoading(false)
    }
}
