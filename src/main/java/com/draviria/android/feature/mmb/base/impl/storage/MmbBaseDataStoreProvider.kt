package com.draviria.android.feature.mmb.base.impl.storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal class MmbBaseDataStoreProvider(private val context: Context) {
    /**
     * Asks the context for the DataStore on every call; nothing is cached here.
     */
    internal fun provide(): DataStore<Preferences> = context.dataStore

    private companion object {
        // One DataStore per file name in a process: the provider is a factory, so the delegate
        // lives here.
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "mmb_base")
    }
}
