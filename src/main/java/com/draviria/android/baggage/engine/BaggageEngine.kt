/*
 * Holds the current baggage bundles in a BehaviorSubject, which gives direct reads and writes
 * through bundles and a stream of changes through bundlesObservable.
 */
package com.draviria.android.baggage.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.baggage.model.logic.BaggageBundles
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BaggageEngine : Engine() {

    var bundles: BaggageBundles
        get() = bundlesSubject.value!!
        set(value) {
            // An equal value is dropped, so subscribers only see real changes.
            if (value == bundles) return
            bundlesSubject.onNext(value)
        }

    /**
     * The subject starts with an empty list, so the non-null assertion on reads holds, and new
     * subscribers get the latest value at once.
     */
    private val bundlesSubject = BehaviorSubject.createDefault(BaggageBundles(listOf()))
    val bundlesObservable: Observable<BaggageBundles> get() = bundlesSubject
}
