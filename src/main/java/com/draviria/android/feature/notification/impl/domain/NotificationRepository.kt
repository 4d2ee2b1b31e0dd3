package com.draviria.android.feature.notification.impl.domain

import com.draviria.android.feature.notification.impl.storage.NotificationLocalDataSource
import com.draviria.android.feature.notification.impl.storage.NotificationSystemDataSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

internal class NotificationRepository(
    private val appScope: CoroutineScope,
    private val systemDataSource: NotificationSystemDataSource,
    private val localDataSource: NotificationLocalDataSource
) {

    /**
     * Only refreshAndSetValid sets this, after its refresh finishes. While it is false, starting
     * to collect notificationsEnabled or channelStates runs a refresh first.
     */
    private var isValid = false

    private var invalidations = 0

    val notificationsEnabled: Flow<Boolean> = localDataSource.getNotificationsEnabled()
        .onStart { refreshIfNotValid() }

    val channelStates: Flow<List<ChannelState>> =
        localDataSource.getChannelStates()
            .onStart { refreshIfNotValid() }

    val permissionPermanentlyDenied: Flow<Boolean> =
        localDataSource.getPermissionPermanentlyDenied()

    /**
     * Conflated: a trigger sent while a refresh runs (or before the collector below first waits)
     * is kept, as one, for the next run, so a caller always has a run that finishes after it.
     */
    private val refreshTrigger = Channel<Unit>(Channel.CONFLATED)

    /**
     * Started eagerly so a collector is already waiting for triggers. With replay 0, waiters see
     * only the finishes that come after they subscribe.
     */
    private val refreshFinish: kotlinx.coroutines.flow.Flow<Unit> =
        refreshTrigger
            .consumeAsFlow()
            .onEach {
                try {
                    refreshData()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Keep the collector alive so later triggers still run and finish.
                }
            }
            .shareIn(appScope, started = SharingStarted.Eagerly, replay = 0)

    fun refreshAndSetValid() {
        // Runs in appScope, so the caller doesn't suspend.
        val seen = invalidations
        appScope.launch {
            triggerRefreshAndAwait()
            if (invalidations == seen) isValid = true
        }
    }

    suspend fun refresh() = triggerRefreshAndAwait()

    fun invalidate() {
        isValid = false
        invalidations++
    }

    suspend fun markPermissionAsPermanentlyDenied() =
        localDataSource.markPermissionAsPermanentlyDenied()

    private suspend fun refreshIfNotValid() {
        if (isValid) return
        triggerRefreshAndAwait()
    }

    /**
     * Waits for refreshFinish before it triggers: a run finishing before this caller collected
     * refreshFinish (replay 0) would otherwise be missed, and the caller would wait forever.
     */
    private suspend fun triggerRefreshAndAwait() = coroutineScope {
        val finish = async(start = CoroutineStart.UNDISPATCHED) { refreshFinish.first() }
        refreshTrigger.trySend(Unit)
        finish.await()
    }

    private suspend fun refreshData() {
        systemDataSource.createNotificationChannelsIfNeeded()

        localDataSource.updateNotificationPreferences(
            systemDataSource.areNotificationsEnabled(),
            systemDataSource.getCurrentChannelStates()
        )
    }
}
