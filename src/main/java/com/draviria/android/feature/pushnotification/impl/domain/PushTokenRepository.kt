/*
 * Reads and writes the push token through the provider's DataStore, with the mapper converting in
 * both directions. The read side is a flow that emits on each change to the store.
 */
package com.draviria.android.feature.pushnotification.impl.domain

import com.draviria.android.feature.pushnotification.impl.storage.DataStoreMapper
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored push token; setting null forgets it.
 */
class PushTokenRepository(
    private val dataStoreProvider: DataStoreProvider,
    private val dataStoreMapper: DataStoreMapper,
) {

    fun getPushToken(): Flow<PushToken?> = dataStoreProvider.provide().data.map { dataStoreMapper.toPushToken(it) }

    suspend fun setPushToken(pushToken: PushToken?) {
        // The lambda ignores the current data, so the store is replaced wholly by the mapper's
        // output for the given token.
        dataStoreProvider.provide().updateData { dataStoreMapper.toPreferences(pushToken) }
    }
}
