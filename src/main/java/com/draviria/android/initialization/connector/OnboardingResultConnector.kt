package com.draviria.android.initialization.connector

import com.draviria.android.architecture.extension.offerCatching
import com.draviria.android.core.model.ActivityNavigable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Internal class for connecting [OnboardingResultObserver] with [OnboardingResultEmitter].
 *
 * Results emitted through [emitResult] are passed to the collector of [observeResult].
 */
internal class OnboardingResultConnector : OnboardingResultObserver, OnboardingResultEmitter {

    /**
     * Channel() has no buffer, so a result is handed over only while a collector is waiting; with
     * several collectors, each result reaches just one of them.
     */
    private val resultSubject: Channel<ActivityNavigable> = Channel()

    override fun observeResult(): Flow<ActivityNavigable> {
        return resultSubject.receiveAsFlow()
    }

    override fun emitResult(navigable: ActivityNavigable) {
        resultSubject.offerCatching(navigable)
    }
}
