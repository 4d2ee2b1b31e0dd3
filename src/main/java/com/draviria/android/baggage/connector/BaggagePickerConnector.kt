/*
 * Relays baggage picker results from the emitter side to the observer side through one shared
 * subject, so results only arrive when both sides use the same connector instance.
 */
package com.draviria.android.baggage.connector

import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BaggagePickerConnector : BaggagePickerObserver, BaggagePickerEmitter {

    /**
     * PublishSubject keeps no history, so subscribers only receive results emitted after they
     * subscribe.
     */
    private val resultSubject: Subject<BaggagePickerViewModel.Result> = PublishSubject.create()

    override fun observeResult(): Observable<BaggagePickerViewModel.Result> = resultSubject

    /**
     * Delivers the result at once, on the caller's thread, to the current subscribers.
     */
    override fun emitResult(result: BaggagePickerViewModel.Result) = resultSubject.onNext(result)
}
