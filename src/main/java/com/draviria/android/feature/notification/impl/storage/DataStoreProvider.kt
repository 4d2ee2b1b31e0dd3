/*
 * Supplies the Preferences DataStore named "notification" for this feature. The store is created
 * lazily through the preferencesDataStore delegate, and InitialMigration runs before the first
 * read. An unreadable file is logged and replaced with empty preferences.
 */
package com.draviria.android.feature.notification.impl.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.draviria.android.feature.notification.impl.storage.migration.InitialMigration
import timber.log.Timber

internal class DataStoreProvider(
    private val context: Context,
    private val initialMigration: InitialMigration,
) {

    private val Context.dataStore by preferencesDataStore(
        name = "notification",
        // A corrupted file is logged and replaced with empty preferences.
        corruptionHandler = ReplaceFileCorruptionHandler {
            Timber.e(it)
            emptyPreferences()
        },
        produceMigrations = { listOf(initialMigration) },
    )

    /**
     * Every call on this provider goes through the same delegate, so it returns the same store.
     */
    fun provide(): DataStore<Preferences> {
        return context.dataStore
    }
}
