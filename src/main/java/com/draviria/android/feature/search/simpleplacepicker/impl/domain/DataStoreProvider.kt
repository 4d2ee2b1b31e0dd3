/*
 * Builds a Preferences DataStore stored in a file named simpleplacepicker_properties and hands it
 * out through provide(). On first access it copies three recent-place keys from the app's default
 * SharedPreferences file. If the file is corrupted, it is replaced by empty preferences.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import timber.log.Timber

class DataStoreProvider(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "simpleplacepicker_properties",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // A file that cannot be read is logged and reset to empty, so readers see no stored
            // places instead of an error.
            Timber.e(it)
            emptyPreferences()
        },
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(
                    context,
                    context.packageName + "_preferences",
                    keysToMigrate = setOf(
                        "recent_places_cars_from",
                        "recent_places_cars_to",
                        "recent_places_rooms_from",
                    ),
                ),
            )
        },
    )

    fun provide(): DataStore<Preferences> = context.dataStore
}
