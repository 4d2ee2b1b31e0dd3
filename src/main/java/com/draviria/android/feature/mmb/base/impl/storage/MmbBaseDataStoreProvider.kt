package com.draviria.android.feature.mmb.base.impl.storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal class MmbBaseDataStoreProvider(private val context: Context) {
    /**
     * Asks the context for the DataStore on every call; nothing is cached here.
     */
    internal fun provide(): DataStore<Preferences> = context.getDataStore()
}
