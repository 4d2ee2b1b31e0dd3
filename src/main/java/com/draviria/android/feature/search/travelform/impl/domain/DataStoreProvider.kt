/*
 * Supplies the Preferences DataStore that stores travel form properties in the file
 * `travel_form_properties`. On first access, the DataStore moves the `pref_key_cars_params` entry
 * out of the app's default SharedPreferences. A corrupt file is logged and replaced with empty
 * preferences instead of failing reads.
 */
package com.draviria.android.feature.search.travelform.impl.domain

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

import timber.log.Timber

class DataStoreProvider(
    private val context: Context
) {
    /**
     * The corruption handler logs the exception and swaps in empty preferences, so saved form
     * properties are lost, not crashed on. The migration moves only the single listed key, and
     * only from the `<packageName>_preferences` file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "travel_form_properties",
        corruptionHandler =
        ReplaceFileCorruptionHandler(
            produceNewData = {
                Timber.e(it)
                emptyPreferences()
            }
        ),
        produceMigrations = { context ->
            // Since we're migrating from SharedPreferences, add a migration based on the
            // SharedPreferences name
            listOf(SharedPreferencesMigration(context, "${context.packageName}_preferences", setOf("pref_key_cars_params")))
        }
    )

    /**
     * Returns the DataStore bound to the context passed in the constructor.
     */
    fun provide(): DataStore<Preferences> {
        return context.dataStore
    }
}
