/*
 * Keeps the app's last copy of the notification state in a preferences DataStore. Three read flows
 * map the stored preferences through the mapper into the app-wide switch, the channel states and
 * the permanent-denial flag. Two writers merge the mapper's keys into the store. Each read flow
 * uses distinctUntilChanged, so a write that changes one value does not re-emit an unchanged value
 * in the other flows.
 */
package com.draviria.android.feature.notification.impl.storage

import androidx.datastore.preferences.core.Preferences
import com.draviria.android.feature.notification.impl.domain.ChannelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The notification state as last read from the system, kept in DataStore.
 */
internal class NotificationLocalDataSource(
    private val dataStoreProvider: DataStoreProvider,
    private val mapper: DataStoreMapper,
) {

    fun getNotificationsEnabled(): Flow<Boolean> =
        dataStoreProvider.provide().data.map { mapper.toNotificationsEnabled(it) }.distinctUntilChanged()

    fun getChannelStates(): Flow<List<ChannelState>> =
        dataStoreProvider.provide().data.map { mapper.toChannelStates(it) }.distinctUntilChanged()

    fun getPermissionPermanentlyDenied(): Flow<Boolean> =
        dataStoreProvider.provide().data.map { mapper.toPermissionPermanentlyDenied(it) }.distinctUntilChanged()

    suspend fun markPermissionAsPermanentlyDenied() {
        // Goes through update, so stored keys that the mapper does not return here stay as they
        // were.
        update(mapper.markPermissionAsPermanentlyDenied())
    }

    suspend fun updateNotificationPreferences(notificationsEnabled: Boolean, channelStates: List<ChannelState>) {
        // The flag and the channel states are written together in one update, so readers never see
        // one without the other.
        update(mapper.toPreferences(notificationsEnabled, channelStates))
    }

    /**
     * Writes the given keys over the stored ones; keys not given keep their values.
     */
    private suspend fun update(preferences: Preferences) {
        // updateData is an atomic read-modify-write on the latest stored preferences. Two writes
        // running at once therefore cannot drop each other's keys.
        dataStoreProvider.provide().updateData { current ->
            current.toMutablePreferences().apply { plusAssign(preferences) }
        }
    }
}
