/*
 * Relays add-card picker results from the emitting side to observers through one shared
 * PublishSubject. A PublishSubject does not replay, so a result emitted before anyone subscribes
 * to observeResult is lost. Observers must therefore subscribe before the picker emits.
 */
package com.draviria.android.creditcardmanagement.connector

import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class AddCardPickerConnector: AddCardPickerObserver,
    AddCardPickerEmitter {

    private val resultSubject: Subject<AddCardPickerViewModel.Result> =
        PublishSubject.create<AddCardPickerViewModel.Result>()

    override fun observeResult(): Observable<AddCardPickerViewModel.Result> {
        return resultSubject
    }

    override fun emitResult(result: AddCardPickerViewModel.Result) {
        resultSubject.onNext(result)
    }
}
