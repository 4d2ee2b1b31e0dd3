/*
 * Bridges sorting results from the code that produces them to any subscribers, with one object
 * serving as both emitter and observer.
 */
package com.draviria.android.hotels.ui.filters.connectors

import com.draviria.android.hotels.ui.filters.HotelsSortingViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class HotelsFiltersConnector : HotelsFiltersObserver, HotelsFiltersEmitter {

    /**
     * A PublishSubject replays nothing, so a subscriber only receives results emitted after it
     * subscribes.
     */
    private val resultSubject: Subject<HotelsSortingViewModel.Result> = PublishSubject.create()

    override fun observeResult(): Observable<HotelsSortingViewModel.Result> = resultSubject

    override fun emitResult(result: HotelsSortingViewModel.Result) = resultSubject.onNext(result)
}
