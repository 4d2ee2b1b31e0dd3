/*
 * When called, logs at debug level and returns the insurance-update view model's result subject,
 * read at call time.
 */
package com.evtevia.skypicker.viewmodel.insurance

import io.reactivex.subjects.Subject

import java.util.concurrent.Callable

import timber.log.Timber

internal class WaitForInsuranceUpdateCallable(private val viewModel: InsuranceUpdateViewModel) : Callable<Subject<*>> {
    override fun call(): Subject<*> {
        Timber.d("waitForInsuranceUpdate()")
        return viewModel.resultSubject
    }
}
