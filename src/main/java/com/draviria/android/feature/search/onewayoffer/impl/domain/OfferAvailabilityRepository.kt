/*
 * Stores the state of a single one-way offer in a preferences DataStore taken from the provider,
 * and exposes it as a flow that emits null while no offer id is stored. setNewOffer writes the id
 * and removes the closed flag and search counter, so they read back as false and zero. clear
 * removes all three keys. The other writers change only their own key, so they may store values
 * while no id exists; the flow ignores these until an id is set.
 */
package com.draviria.android.feature.search.onewayoffer.impl.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import com.draviria.android.shared.datastore.extension.getPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class OfferAvailabilityRepository(private val dataStoreProvider: SearchDataStoreProvider) {

    /**
     * Re-emits on every preferences change; a missing closed flag or counter maps to false or 0.
     */
    val offerAvailability: Flow<OfferAvailability?> = dataStore.getPreferences().map { preferences ->
        preferences[Keys.ID]?.let { id ->
            OfferAvailability(
                id = id,
                closed = preferences[Keys.CLOSED] ?: false,
                differentSearches = preferences[Keys.DIFFERENT_SEARCHES] ?: 0
            )
        }
    }

    /**
     * Asked of the provider on every access, not cached here.
     */
    private val dataStore: DataStore<Preferences>
        get() = dataStoreProvider.provide()

    suspend fun clear() {
        dataStore.edit { preferences ->
            preferences.remove(Keys.ID)
            preferences.remove(Keys.CLOSED)
            preferences.remove(Keys.DIFFERENT_SEARCHES)
        }
    }

    suspend fun setNewOffer(id: String) {
        dataStore.edit { preferences ->
            preferences[Keys.ID] = id
            preferences.remove(Keys.CLOSED)
            preferences.remove(Keys.DIFFERENT_SEARCHES)
        }
    }

    suspend fun setClosed() {
        dataStore.edit { preferences ->
            preferences[Keys.CLOSED] = true
        }
    }

    suspend fun resetDifferentSearches() {
        dataStore.edit { preferences ->
            preferences[Keys.DIFFERENT_SEARCHES] = 0
        }
    }

    /**
     * Reading and writing inside one edit keeps concurrent increments from being lost, since
     * DataStore runs edits one at a time; a missing counter goes from 0 to 1.
     */
    suspend fun increaseDifferentSearches() {
        dataStore.edit { preferences ->
            val value = preferences[Keys.DIFFERENT_SEARCHES] ?: 0
            preferences[Keys.DIFFERENT_SEARCHES] = value + 1
        }
    }

    private object Keys {
        val ID = stringPreferencesKey("one_way_offer_id")
        val CLOSED = booleanPreferencesKey("one_way_offer_closed")
        val DIFFERENT_SEARCHES = intPreferencesKey("one_way_offer_different_searches")
    }
}
