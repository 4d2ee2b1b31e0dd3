/*
 * Runs message synchronization one pass at a time through a shared trigger flow. Account changes,
 * locale changes, staleness checks and explicit requests all emit into syncTrigger, and one
 * eagerly shared collector in appScope runs each pass in turn. A pass waits for app prerequisites,
 * stops if logged out, records lastSync, downloads history, then sends pending read and click
 * events. lastSync is guarded by the instance lock and cleared on logout.
 */
package com.draviria.android.feature.messages.impl.domain

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.messages.impl.domain.repository.MessageHistoryRepository
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingClickEventsUseCase
import com.draviria.android.feature.messages.impl.domain.usecase.SendPendingReadEventsUseCase
import com.draviria.android.feature.splash.api.initialization.IAwaitAppPrerequisitesUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn

import org.joda.time.Duration
import org.joda.time.Instant

class MessagesSynchronizationFacade(
    private val appScope: CoroutineScope,
    localeProvider: ILocaleProvider,
    private val loginEngine: ILoginEngine,
    private val messageHistoryRepository: MessageHistoryRepository,
    private val awaitAppPrerequisitesUseCase: IAwaitAppPrerequisitesUseCase,
    private val sendPendingReadEventsUseCase: SendPendingReadEventsUseCase,
    private val sendPendingClickEventsUseCase: SendPendingClickEventsUseCase,
) {

    private companion object {

        /**
         * A sync younger than this makes synchronizeMessagesIfNeeded skip.
         */
        private val SYNC_VALIDITY = Duration.standardMinutes(5)
    }

    private var lastSync: Instant? = null

    private var syncJob: Job? = null

    /**
     * With no replay and one buffer slot, tryEmit never suspends; triggers arriving while one is
     * already buffered are dropped, so a burst yields at most one follow-up pass.
     */
    private val syncTrigger = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    /**
     * Subscribes at construction and emits once after each finished pass, which
     * synchronizeMessages waits for.
     */
    private val syncFinish = syncTrigger
        .onEach { synchronizeMessagesActual() }
        .shareIn(appScope, started = SharingStarted.Eagerly)

    init {
        // Re-synchronize on every locale change after the initial value
        localeProvider.localeFlow
            .drop(1)
            .onEach { syncTrigger.tryEmit(Unit) }
            .launchIn(appScope)
    }

    fun synchronizeWithAccount(account: Account?) {
        if (account == null) {
            synchronized(this) {
                lastSync = null
            }
            // Cancelling ends the running pass, so its join returns and the collector moves on.
            syncJob?.cancel()
        }
        if (account is Account.User) {
            syncTrigger.tryEmit(Unit)
        }
    }

    fun synchronizeMessagesIfNeeded() {
        val shouldSynchronize = synchronized(this) {
            // Example: last sync 10:00, now 10:03 skips; now 10:06 syncs. Setting lastSync here
            // stops concurrent callers triggering twice.
            if (lastSync != null && !lastSync!!.isBefore(Instant.now().minus(SYNC_VALIDITY))) {
                false
            } else {
                lastSync = Instant.now()
                true
            }
        }
        if (shouldSynchronize) {
            syncTrigger.tryEmit(Unit)
        }
    }

    suspend fun synchronizeMessages() {
        // Emitting only after subscribing means the completion cannot be missed, though it may
        // belong to a pass already running.
        syncFinish.onSubscription { syncTrigger.tryEmit(Unit) }.first()
    }

    private suspend fun synchronizeMessagesActual() {
        // A separate job lets logout cancel the pass without cancelling the shared collector.
        syncJob = appScope.launch {
            awaitAppPrerequisitesUseCase.invoke()
            if (!loginEngine.isLoggedIn) {
                return@launch
            }
            synchronized(this@MessagesSynchronizationFacade) {
                lastSync = Instant.now()
            }
            messageHistoryRepository.downloadAndStoreMessages()
            sendPendingReadEventsUseCase.invoke()
            sendPendingClickEventsUseCase.invoke()
        }
        syncJob?.join()
    }
}
