/*
 * Copies notification settings from legacy SharedPreferences into a DataStore Preferences store,
 * following the DataMigration order of shouldMigrate, then migrate, then cleanUp. It migrates only
 * when the DataStore is still empty and both legacy keys exist. migrate reads the stored enabled
 * flag and a JSON array of channel states and hands them to the mapper to build the new
 * Preferences. cleanUp then deletes both legacy keys, so the check fails on later starts.
 */
package com.draviria.android.feature.notification.impl.storage.migration

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.impl.domain.ChannelState
import com.draviria.android.feature.notification.impl.storage.DataStoreMapper
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import org.json.JSONArray
import org.json.JSONObject

internal class InitialMigration(
    private val mapper: DataStoreMapper,
    private val sharedPreferences: () -> SharedPreferences,
) : DataMigration<Preferences> {

    companion object {
        private const val PREF_KEY_NOTIFICATIONS_ENABLED = "notifications_enabled"
        private const val PREF_KEY_NOTIFICATION_CHANNELS = "pref_key_notification_channel_states"
    }

    /**
     * Lazy, so the supplied factory runs only when a migration method first needs
     * SharedPreferences, and that instance is reused afterwards.
     */
    private val preferences: SharedPreferences by lazy {
        sharedPreferences.invoke()
    }

    override suspend fun shouldMigrate(
        currentData: Preferences
    ): Boolean = with(preferences) {
        // Requiring an empty DataStore keeps the migration from overwriting settings already
        // written there.
        currentData.asMap().isEmpty()
            && contains(PREF_KEY_NOTIFICATIONS_ENABLED)
            && contains(PREF_KEY_NOTIFICATION_CHANNELS)
    }

    override suspend fun migrate(
        currentData: Preferences
    ): Preferences {
        val isNotificationsEnabled = getNotificationsEnabled() ?: false
        // Unreadable legacy data falls back to notifications off and no channel states instead of
        // failing the migration. The result replaces currentData rather than merging with it.
        val channelStates = getChannelStates() ?: emptyList()

        return mapper.toPreferences(
            notificationsEnabled = isNotificationsEnabled,
            channelStates = channelStates
        )
    }

    override suspend fun cleanUp() {
        preferences.edit {
            remove(PREF_KEY_NOTIFICATIONS_ENABLED)
            remove(PREF_KEY_NOTIFICATION_CHANNELS)
        }
    }

    private fun getNotificationsEnabled(): Boolean? {
        // The contains check tells a missing key apart from a stored false, which getBoolean alone
        // cannot do.
        return if (preferences.contains(PREF_KEY_NOTIFICATIONS_ENABLED)) {
            preferences.getBoolean(PREF_KEY_NOTIFICATIONS_ENABLED, false)
        } else {
            null
        }
    }

    private fun getChannelStates(): List<ChannelState>? {
        val rawData = preferences.getString(PREF_KEY_NOTIFICATION_CHANNELS, null) ?: return null
        val jsonArray = runCatching { JSONArray(rawData) }.getOrNullWithLog() ?: return null

        return buildList {
            for (index: Int in 0 until jsonArray.length()) {
                // buildList is inlined, so a non-object element, a missing string id or a non-Int
                // importance returns null from the whole function and drops every entry.
                val obj: JSONObject = jsonArray.optJSONObject(index) ?: return null

                val fieldName = "id"
                val idString = obj.opt(fieldName) as? String ?: return null
                val importance = obj.opt("importance") as? Int ?: return null

                // Entries with an unknown channel id are skipped
                val channel: Channel = Channel.entries.firstOrNull { it.id == idString } ?: continue

                add(
                    ChannelState(
                        channel = channel,
                        importance = importance
                    )
                )
            }
        }
    }
}
