package com.draviria.android.shared.remoteconfig.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Local overrides of feature flags and A/B tests.
 */
class RemoteConfigDataStoreProvider(private val context: Context) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "remote_config")

    fun provide(): DataStore<Preferences> = context.dataStore
}
