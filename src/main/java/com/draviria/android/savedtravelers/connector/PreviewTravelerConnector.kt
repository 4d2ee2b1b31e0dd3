/*
 * Relays preview results: emitResult pushes each result into one PublishSubject, and
 * resultObserver exposes that same subject to subscribers.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PreviewTravelerConnector : PreviewTravelerEmitter, PreviewTravelerObserver {

    /**
     * No replay: only subscribers present when a result is emitted receive it, so listeners must
     * subscribe through this same instance first.
     */
    private var resultSubject: PublishSubject<SavedTravelersPreviewViewModel.Result> =
        PublishSubject.create()

    override val resultObserver: Observable<SavedTravelersPreviewViewModel.Result>
        get() = resultSubject

    override fun emitResult(result: SavedTravelersPreviewViewModel.Result) {
        resultSubject.onNext(result)
    }
}
