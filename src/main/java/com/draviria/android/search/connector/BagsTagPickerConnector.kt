/*
 * Relays bag-picker results from the emitting side to subscribers through one PublishSubject. A
 * single object serves both interfaces. Subscribers receive only results emitted after they
 * subscribe, and nothing is replayed.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class BagsTagPickerConnector : BagsTagPickerObserver, BagsTagPickerEmitter {

    private val resultSubject: Subject<BagsTagPickerViewModel.Result> = PublishSubject.create()
    override fun observeResult(): Observable<BagsTagPickerViewModel.Result> = resultSubject

    override fun emitResult(result: BagsTagPickerViewModel.Result) {
        resultSubject.onNext(result)
    }
}
