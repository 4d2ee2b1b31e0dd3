/*
 * Moves a boolean sync flag from an older preference key into
 * PropertiesRepository.Keys.ACCOUNT_IDENTITY_SYNC_NEEDED. It runs only while the old key exists
 * and leaves no separate cleanup to do.
 */
package com.draviria.android.feature.account.impl.domain

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class UserPhoneNeedSyncedPropertiesMigration : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // Once migrate has removed the old key, this returns false, so the migration does not run
        // again.
        return currentData.contains(oldKey)
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val mutablePreferences = currentData.toMutablePreferences()

        // The old value overwrites anything already under the new key. For example, old true with
        // new false ends as new true, and the old key is gone.
        mutablePreferences[oldKey]?.let { oldValue ->
            mutablePreferences[PropertiesRepository.Keys.ACCOUNT_IDENTITY_SYNC_NEEDED] = oldValue
            mutablePreferences.remove(oldKey)
        }

        return mutablePreferences
    }

    override suspend fun cleanUp() {
        // Intentionally nothing happens
    }

    private companion object {
        // 'phone_number_sync_needed'
        private val oldKey = booleanPreferencesKey("phone_number_sync_needed")
    }
}
