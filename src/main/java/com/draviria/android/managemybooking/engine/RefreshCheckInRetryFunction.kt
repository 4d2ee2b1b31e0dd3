/*
 * Pairs each incoming signal with an attempt number from 1 to 10, then delays it by 2^attempt
 * seconds.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object RefreshCheckInRetryFunction : Function<Observable<Any>, ObservableSource<*>> {

    override fun apply(observable: Observable<Any>): Observable<*> {
        // Once range has given out its ten numbers, zip completes, so at most ten delays are
        // emitted.
        return observable
                .zipWith(Observable.range(1, 10), RetryCountZipper)
                .flatMap(BackoffDelayFunction)
    }
}
