package com.draviria.android.initialization.connector

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Internal class for connecting [ForceUpdateResultObserver] with [ForceUpdateResultEmitter].
 *
 * Results emitted through [emitResult] are passed to the subscribers of [observeResult].
 */
internal class ForceUpdateResultConnector : ForceUpdateResultObserver, ForceUpdateResultEmitter {

    /**
     * PublishSubject replays nothing, so a result emitted before anyone subscribes is lost and
     * late subscribers see only later results.
     */
    private val resultSubject: Subject<Unit> = PublishSubject.create()

    override fun observeResult(): Observable<Unit> {
        return resultSubject
    }

    override fun emitResult(result: Unit) {
        resultSubject.onNext(result)
    }
}
