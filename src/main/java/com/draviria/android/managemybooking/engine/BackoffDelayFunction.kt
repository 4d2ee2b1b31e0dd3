/*
 * Turns a retry attempt number into a timer that emits once after 2^attempt seconds, so each
 * further attempt waits twice as long.
 */
package com.draviria.android.managemybooking.engine

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import timber.log.Timber

internal object BackoffDelayFunction : Function<Double, Observable<Long>> {
    override fun apply(retryCount: Double): Observable<Long> {
        // Attempt 1 waits 2 seconds, attempt 10 waits 1024.
        val backoff = 2.0.pow(retryCount).toLong()
        Timber.d("refreshCheckIn(): backoff: $backoff")
        return Observable.timer(backoff, TimeUnit.SECONDS)
    }

}
