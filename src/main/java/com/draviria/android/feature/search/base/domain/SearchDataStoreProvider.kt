package com.draviria.android.feature.search.base.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import timber.log.Timber

/**
 * The preferences store the search features share (recent places, one-way offer, partner, result
 * tooltips); each keeps its own keys in it.
 */
class SearchDataStoreProvider(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "search_properties",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // A corrupt file is replaced with empty preferences, so reads then report nothing stored.
            Timber.e(it)
            emptyPreferences()
        }
    )

    fun provide(): DataStore<Preferences> {
        return context.dataStore
    }
}
