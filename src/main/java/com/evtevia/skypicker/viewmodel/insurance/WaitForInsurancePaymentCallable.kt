/*
 * When called, logs at debug level and returns the insurance-payment view model's result subject,
 * read at call time.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.subjects.Subject

import java.util.concurrent.Callable

import timber.log.Timber

internal class WaitForInsurancePaymentCallable(private val viewModel: InsurancePaymentViewModel) : Callable<Subject<*>> {
    override fun call(): Subject<*> {
        Timber.d("waitForInsurancePayment()")
        return viewModel.resultSubject
    }
}
