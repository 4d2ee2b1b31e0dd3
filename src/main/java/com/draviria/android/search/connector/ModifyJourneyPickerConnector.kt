/*
 * Relays travel-form results through one PublishSubject shared by both interfaces. Subscribers see
 * only results emitted after they subscribe, and all current subscribers receive each result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ModifyJourneyPickerConnector : ModifyJourneyPickerObserver, ModifyJourneyPickerEmitter {
    private val resultSubject: Subject<TravelFormViewModel.Result> = PublishSubject.create()
    override fun observeResult(): Observable<TravelFormViewModel.Result> = resultSubject

    override fun emitResult(result: TravelFormViewModel.Result) {
        resultSubject.onNext(result)
    }
}
