/*
 * Passes destination picker results from the side that emits them to subscribers through one
 * shared PublishSubject, which two narrow interfaces expose.
 */
package com.draviria.android.managemybooking.connector

import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DestinationPickerConnector : DestinationPickerObserver, DestinationPickerEmitter {

    /**
     * A PublishSubject keeps no history, so subscribers get only the results emitted after they
     * subscribe.
     */
    private val resultSubject: Subject<DestinationPickerViewModel.Result> = PublishSubject.create()

    override fun observeResult(): Observable<DestinationPickerViewModel.Result> {
        return resultSubject
    }

    override fun emitResult(result: DestinationPickerViewModel.Result) {
        resultSubject.onNext(result)
    }
}
