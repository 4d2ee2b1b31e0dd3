/*
 * Passes passport form results from the emitter to subscribers through one shared PublishSubject,
 * so late subscribers miss earlier results.
 */
package com.draviria.android.managemybooking.connector

import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PassportFormConnector : PassportFormEmitter, PassportFormObserver {

    private var resultSubject: PublishSubject<PassportFormViewModel.Result> = PublishSubject.create()

    /**
     * Returns the subject itself, typed only as an Observable.
     */
    override fun getResultObserver(): Observable<PassportFormViewModel.Result> = resultSubject

    override fun emitResult(result: PassportFormViewModel.Result) {
        resultSubject.onNext(result)
    }
}
