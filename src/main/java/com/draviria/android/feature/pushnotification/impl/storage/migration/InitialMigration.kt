/*
 * A DataStore migration that carries the messaging token from SharedPreferences into the push
 * token store. DataStore calls shouldMigrate, then migrate, then cleanUp. Migration runs only when
 * the store is empty and the old key is present. Migrate parses the stored JSON, keeps its token,
 * and adds the current language and time unless registration was still pending. cleanUp removes
 * both old keys. The SharedPreferences come lazily from the supplied function on first use.
 */
package com.draviria.android.feature.pushnotification.impl.storage.migration

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import com.draviria.android.feature.pushnotification.impl.domain.PushToken
import com.draviria.android.feature.pushnotification.impl.storage.DataStoreMapper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import org.joda.time.Instant
import org.json.JSONObject

/**
 * Moves the messaging token the older version kept in SharedPreferences (as JSON) into DataStore. A token the
 * older version had registered for the user counts as registered for the current language.
 */
class InitialMigration(
    private val mapper: DataStoreMapper,
    private val sharedPreferences: () -> SharedPreferences,
    private val localeProvider: ILocaleProvider,
) : DataMigration<Preferences> {

    companion object {
        private const val PREF_KEY_MESSAGING_TOKEN = "pref_key_messaging_token"
        private const val PREF_KEY_MESSAGING_TOKEN_OLD = "pref_key_messaging_token_old"
    }

    private val preferences: SharedPreferences by lazy { sharedPreferences.invoke() }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        currentData.asMap().isEmpty() && preferences.contains(PREF_KEY_MESSAGING_TOKEN)

    override suspend fun migrate(currentData: Preferences): Preferences {
        // Unparsable JSON is logged and the data is returned unchanged; cleanUp still removes the
        // old keys afterwards.
        val json = preferences.getString(PREF_KEY_MESSAGING_TOKEN, null)
            ?.let { runCatching { JSONObject(it) }.getOrNullWithLog() }
            ?: return currentData
        // A missing or empty token also leaves the data as it is.
        val token = json.optString("token").takeIf { it.isNotEmpty() } ?: return currentData
        // The flag defaults to true, so JSON without it counts as pending. For example,
        // {"token":"a"} gets no language and no registeredAt, while adding
        // "isUserTokenRegistrationPending": false gives both.
        val isRegistered = !json.optBoolean("isUserTokenRegistrationPending", true)

        return mapper.toPreferences(
            PushToken(
                token = token,
                language = if (isRegistered) localeProvider.languageCode else null,
                registeredAt = if (isRegistered) Instant.now() else null,
            )
        )
    }

    override suspend fun cleanUp() {
        preferences.edit {
            remove(PREF_KEY_MESSAGING_TOKEN)
            remove(PREF_KEY_MESSAGING_TOKEN_OLD)
        }
    }
}
