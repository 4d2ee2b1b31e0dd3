/*
 * Exposes the preferences DataStore file that holds push notification data; the delegate creates
 * it on first access, runs the initial and then the rhino migration before data is read, and swaps
 * a corrupted file for empty preferences.
 */
package com.draviria.android.feature.pushnotification.impl.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.draviria.android.feature.pushnotification.impl.storage.migration.InitialMigration
import com.draviria.android.feature.pushnotification.impl.storage.migration.RhinoMigration
import timber.log.Timber

class DataStoreProvider(
    private val context: Context,
    private val initialMigration: InitialMigration,
    private val rhinoMigration: RhinoMigration
) {

    private val Context.dataStore by preferencesDataStore(
        name = "push_notification",
        corruptionHandler = ReplaceFileCorruptionHandler { error ->
            Timber.e(error)
            // After corruption the stored token is lost, so the mapper reads back null until a
            // token is saved again.
            emptyPreferences()
        },
        produceMigrations = { listOf(initialMigration, rhinoMigration) }
    )


    fun provide(): DataStore<Preferences> {
        return context.dataStore
    }
}
