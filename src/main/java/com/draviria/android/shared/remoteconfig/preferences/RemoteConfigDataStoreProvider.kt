package com.draviria.android.shared.remoteconfig.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// One DataStore a file in the process: a delegate inside the class made one for each provider.
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "remote_config")

/**
 * Local overrides of feature flags and A/B tests.
 */
class RemoteConfigDataStoreProvider(private val context: Context) {

    fun provide(): DataStore<Preferences> = context.dataStore
}
