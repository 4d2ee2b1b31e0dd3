/*
 * Carries the outcome of the billing-details edit screen: one side calls emitResult with Update or
 * Close, and the other subscribes to resultObserver, both through one shared subject.
 */
package com.draviria.android.billingdetails.connector

import com.draviria.android.billingdetails.model.logic.BillingDetails
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EditBillingDetailsConnector : EditBillingDetailsEmitter, EditBillingDetailsObserver {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only results emitted after it
     * subscribed.
     */
    private val resultSubject: PublishSubject<Result> = PublishSubject.create()

    override val resultObserver: Observable<Result>
        get() = resultSubject

    override fun emitResult(result: Result) {
        resultSubject.onNext(result)
    }

    sealed class Result {
        data class Update(val billingDetails: BillingDetails) : Result()

        object Close : Result()
    }
}
