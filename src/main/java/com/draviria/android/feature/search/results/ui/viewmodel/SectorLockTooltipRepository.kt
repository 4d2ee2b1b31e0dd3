/*
 * Stores and exposes whether the sector lock tooltip has been dismissed. The flag is kept in a
 * Preferences DataStore obtained from SearchDataStoreProvider. tooltipClosed emits the stored
 * value, and setTooltipClosed writes it.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.draviria.android.feature.search.base.domain.SearchDataStoreProvider
import com.draviria.android.shared.datastore.extension.getPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SectorLockTooltipRepository(
    private val dataStoreProvider: SearchDataStoreProvider
) {

    /**
     * Emits false until the key has been written, so a fresh store reports the tooltip as still
     * open.
     */
    val tooltipClosed: Flow<Boolean> = getDataStore().getPreferences()
        .map { preferences ->
            preferences[Keys.SECTOR_LOCK_TOOLTIP_CLOSED_ID]
                ?: false
        }

    private fun getDataStore(): DataStore<Preferences> = dataStoreProvider.provide()

    suspend fun setTooltipClosed() {
        // edit writes the flag atomically. Nothing in this class sets it back to false, so once
        // this runs, tooltipClosed keeps emitting true for this store.
        getDataStore().edit { preferences ->
            preferences[Keys.SECTOR_LOCK_TOOLTIP_CLOSED_ID] = true
        }
    }

    private object Keys {
        val SECTOR_LOCK_TOOLTIP_CLOSED_ID = booleanPreferencesKey("sector_lock_tooltip_closed")
    }
}
