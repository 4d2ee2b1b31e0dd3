package com.draviria.android.feature.pushnotification.impl.storage.migration

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreMapper

/**
 * A token registered before registrations went to the Rhino API carries no language: its registration is
 * dropped so that the token is registered there again.
 */
class RhinoMigration(
    private val mapper: DataStoreMapper,
) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val pushToken = mapper.toPushToken(currentData) ?: return false
        return pushToken.registeredAt != null && pushToken.language == null
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val pushToken = mapper.toPushToken(currentData) ?: return currentData
        return mapper.toPreferences(pushToken.copy(registeredAt = null))
    }

    override suspend fun cleanUp() = Unit
}
