/*
 * Persists the two recent-place lists as opaque strings under separate string preference keys in
 * the DataStore from SearchDataStoreProvider. It offers flows to read the values and suspend
 * setters that overwrite each value.
 */
package com.draviria.android.feature.search.placepicker.impl.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.setPreference

internal class RecentPlacesRepository(
    private val dataStoreProvider: SearchDataStoreProvider
) {

    /**
     * As a getter, this calls provide() on each access: the two flows below capture the store once
     * at construction, while each write asks for it again.
     */
    private val dataStore: DataStore<Preferences> get() = dataStoreProvider.provide()

    val fromPlaces = dataStore.nullablePreference(Keys.RECENT_PLACES_FROM)

    val toPlaces = dataStore.nullablePreference(Keys.RECENT_PLACES_TO)

    suspend fun storeFrom(places: String) {
        dataStore.setPreference(Keys.RECENT_PLACES_FROM, places)
    }

    suspend fun storeTo(places: String) {
        dataStore.setPreference(Keys.RECENT_PLACES_TO, places)
    }

    object Keys {
        /**
         * Renaming a key orphans the list already saved under it.
         */
        val RECENT_PLACES_FROM = stringPreferencesKey("pref_key_recent_places_from")
        val RECENT_PLACES_TO = stringPreferencesKey("pref_key_recent_places_to")
    }
}
