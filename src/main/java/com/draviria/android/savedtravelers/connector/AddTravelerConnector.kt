/*
 * Relays add-traveler results: emitResult pushes each result into one PublishSubject, and
 * resultObserver exposes that same subject to subscribers.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AddTravelerConnector : AddTravelerEmitter, AddTravelerObserver {

    /**
     * No replay: only subscribers present when a result is emitted receive it, so listeners must
     * subscribe through this same instance first.
     */
    private var resultSubject: PublishSubject<SavedTravelersAddTravelerViewModel.Result> =
        PublishSubject.create()

    override val resultObserver: Observable<SavedTravelersAddTravelerViewModel.Result>
        get() = resultSubject

    override fun emitResult(result: SavedTravelersAddTravelerViewModel.Result) {
        resultSubject.onNext(result)
    }
}
