/*
 * Relays price-tag picker results through one PublishSubject that serves both interfaces.
 * Subscribers receive only results emitted after they subscribe, and nothing is replayed.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class PriceTagPickerConnector : PriceTagPickerObserver, PriceTagPickerEmitter {

    private val resultSubject: Subject<PriceTagPickerViewModel.Result> = PublishSubject.create()
    override fun observeResult(): Observable<PriceTagPickerViewModel.Result> = resultSubject

    override fun emitResult(result: PriceTagPickerViewModel.Result) {
        resultSubject.onNext(result)
    }
}
