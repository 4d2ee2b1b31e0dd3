/*
 * Carries the outcome of the billing-details selection screen: emitResult pushes a Select with an
 * id, or Close, into one PublishSubject, and subscribers of resultObserver receive only results
 * emitted after they subscribed.
 */
package com.draviria.android.billingdetails.connector

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SelectBillingDetailsConnector : SelectBillingDetailsEmitter, SelectBillingDetailsObserver {

    private val resultSubject: PublishSubject<Result> = PublishSubject.create()

    override val resultObserver: Observable<Result>
        get() = resultSubject

    override fun emitResult(result: Result) {
        resultSubject.onNext(result)
    }

    sealed class Result {
        data class Select(val billingDetailsId: String) : Result()

        object Close : Result()
    }
}
