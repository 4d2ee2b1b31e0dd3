/*
 * Supplies the preferences DataStore named "cars_properties" for the given context. provide
 * returns the store backed by the property delegate.
 */
package com.draviria.android.feature.search.cars.impl.domain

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
        name = "cars_properties",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Timber.e(it)
            emptyPreferences()
        },
        produceMigrations = { context ->
            // SharedPreferences migration to datastore
            listOf(SharedPreferencesMigration(context, "${context.packageName}_preferences", setOf("pref_key_cars_params")))
        }
    )

    fun provide(): DataStore<Preferences> {
        return context.dataStore
    }
}
