/*
 * Relays card-menu picker results from the emitting side to observers through one shared
 * PublishSubject. A PublishSubject keeps no history, so only subscribers present at emit time
 * receive a result. Anything emitted before observeResult is subscribed is lost.
 */
package com.draviria.android.creditcardmanagement.connector

import com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CardMenuPickerConnector: CardMenuPickerObserver,
        CardMenuPickerEmitter {

    private val resultSubject: Subject<CardMenuPickerViewModel.Result> =
            PublishSubject.create<CardMenuPickerViewModel.Result>()

    override fun observeResult(): Observable<CardMenuPickerViewModel.Result> {
        return resultSubject
    }

    override fun emitResult(result: CardMenuPickerViewModel.Result) {
        resultSubject.onNext(result)
    }
}
