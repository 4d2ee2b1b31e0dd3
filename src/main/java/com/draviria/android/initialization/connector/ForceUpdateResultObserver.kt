package com.draviria.android.initialization.connector

import io.reactivex.Observable

/**
 * Interface for observing the result of the force update flow.
 */
interface ForceUpdateResultObserver {

    /**
     * Observes result from the force update flow.
     */
    fun observeResult() : Observable<Unit>
}
