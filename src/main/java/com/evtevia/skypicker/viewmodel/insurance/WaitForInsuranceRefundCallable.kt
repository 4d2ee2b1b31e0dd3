/*
 * When called, logs at debug level and returns the insurance-refund view model's result subject,
 * read at call time.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.subjects.Subject

import java.util.concurrent.Callable

import timber.log.Timber

internal class WaitForInsuranceRefundCallable(private val viewModel: InsuranceRefundViewModel) : Callable<Subject<*>> {
    override fun call(): Subject<*> {
        Timber.d("waitForInsuranceRefund()")
        return viewModel.resultSubject
    }
}
