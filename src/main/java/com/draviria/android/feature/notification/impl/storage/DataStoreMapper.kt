/*
 * Converts notification settings between domain values and DataStore Preferences. toPreferences
 * builds one snapshot of the enabled flag and the channel states, the to* readers pull values back
 * with fallbacks, and markPermissionAsPermanentlyDenied builds a one-key snapshot. Writer and
 * readers share the private Keys names and the "<id>:<importance>" string format, so both sides
 * must change together.
 */
package com.draviria.android.feature.notification.impl.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.impl.domain.ChannelState

internal class DataStoreMapper {

    // Each channel state is stored as "<channelId>:<importance>".
    fun toPreferences(
        notificationsEnabled: Boolean,
        channelStates: List<ChannelState>,
    ): Preferences = preferencesOf(
        Keys.notificationsEnabled to notificationsEnabled,
        Keys.channelStates to channelStates.map { "${it.channel.id}:${it.importance}" }.toSet(),
    )

    /**
     * A missing key reads as false, so notifications count as off until a value is written.
     */
    fun toNotificationsEnabled(preferences: Preferences): Boolean =
        preferences[Keys.notificationsEnabled] ?: false

    fun toChannelStates(preferences: Preferences): List<ChannelState> {
        // An absent set gives an empty list rather than null.
        val channelStatesStringSet = preferences[Keys.channelStates] ?: return emptyList()
        return channelStatesStringSet.mapNotNull { channelState ->
            val args = channelState.split(":")
            // Only the first two parts are read, so "a:3:9" gives id "a" and importance 3. An
            // entry whose id matches no Channel, or whose importance is not an integer such as
            // "a:x", is dropped silently.
            val channel: Channel? =
                Channel.entries.firstOrNull { it.id == args.getOrNull(index = 0) }
            val importance: Int? = args.getOrNull(index = 1)?.toIntOrNull()
            if (channel == null || importance == null) return@mapNotNull null

            ChannelState(channel = channel, importance = importance)
        }
    }

    fun toPermissionPermanentlyDenied(preferences: Preferences): Boolean {
        return preferences[Keys.permissionPermanentlyDenied] ?: false
    }

    fun markPermissionAsPermanentlyDenied(): Preferences {
        return preferencesOf(Keys.permissionPermanentlyDenied to true)
    }

    private object Keys {
        val notificationsEnabled = booleanPreferencesKey(name = "notifications_enabled")
        val channelStates = stringSetPreferencesKey(name = "channel_states")
        val permissionPermanentlyDenied = booleanPreferencesKey(name = "permission_permanently_denied")
    }
}
