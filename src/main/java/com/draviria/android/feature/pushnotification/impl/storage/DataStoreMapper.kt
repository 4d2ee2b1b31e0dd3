/*
 * Converts a PushToken to and from a DataStore Preferences snapshot using three fixed keys, with a
 * missing token key standing for no saved token in both directions.
 */
package com.draviria.android.feature.pushnotification.impl.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.feature.pushnotification.impl.domain.PushToken
import org.joda.time.Instant

class DataStoreMapper {

    fun toPreferences(pushToken: PushToken?): Preferences {
        // An empty snapshot has no token key, so toPushToken reads it back as null and the round
        // trip holds.
        if (pushToken == null) return emptyPreferences()
        return mutablePreferencesOf(
            Keys.token to pushToken.token
        ).also {
            if (pushToken.language != null) {
                it[Keys.language] = pushToken.language
            }
            if (pushToken.registeredAt != null) {
                // Stored as epoch milliseconds: an instant 1000 ms after the epoch is saved as
                // 1000L and rebuilt by Instant.ofEpochMilli(1000).
                it[Keys.registeredAt] = pushToken.registeredAt.millis
            }
        }
    }

    fun toPushToken(preferences: Preferences): PushToken? {
        // The elvis return leaves before the constructor runs, so a saved language or timestamp
        // without a token still yields null.
        return PushToken(
            token = preferences[Keys.token] ?: return null,
            language = preferences[Keys.language],
            registeredAt = preferences[Keys.registeredAt]?.let { Instant.ofEpochMilli(it) }
        )
    }

    object Keys {
        val token = stringPreferencesKey("token")
        val language = stringPreferencesKey("language")
        val registeredAt = longPreferencesKey("registered_at")
    }
}
