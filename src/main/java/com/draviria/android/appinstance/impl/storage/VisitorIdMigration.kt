package com.draviria.android.appinstance.impl.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import java.util.UUID

/**
 * Moves the visitor id the older app kept in its preferences into DataStore, so an update keeps
 * the same visitor. An id that is not a UUID is not carried over.
 */
internal class VisitorIdMigration(
    private val mapper: AppInstanceDataStoreMapper,
    private val preferences: SharedPreferences,
) : DataMigration<Preferences> {

    companion object {
        private const val PREF_KEY_VISITOR_ID = "pref_key_visitor_id"
    }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        mapper.getVisitorId(currentData) == null && preferences.contains(PREF_KEY_VISITOR_ID)

    override suspend fun migrate(currentData: Preferences): Preferences {
        val visitorId = preferences.getString(PREF_KEY_VISITOR_ID, null)
            ?.takeIf { runCatching { UUID.fromString(it) }.isSuccess }
            ?: return currentData
        return currentData.toMutablePreferences().apply { mapper.setVisitorId(this, visitorId) }
    }

    override suspend fun cleanUp() {
        preferences.edit { remove(PREF_KEY_VISITOR_ID) }
    }
}
