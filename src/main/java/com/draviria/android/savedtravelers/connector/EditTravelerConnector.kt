/*
 * Relays edit-details results: emitResult pushes each result into one PublishSubject, and
 * resultObserver exposes that same subject to subscribers.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EditTravelerConnector : EditTravelerEmitter, EditTravelerObserver {

    /**
     * No replay: only subscribers present when a result is emitted receive it, so listeners must
     * subscribe through this same instance first.
     */
    private var resultSubject: PublishSubject<SavedTravelersEditDetailsViewModel.Result> =
        PublishSubject.create()

    override val resultObserver: Observable<SavedTravelersEditDetailsViewModel.Result>
        get() = resultSubject

    override fun emitResult(result: SavedTravelersEditDetailsViewModel.Result) {
        resultSubject.onNext(result)
    }
}
