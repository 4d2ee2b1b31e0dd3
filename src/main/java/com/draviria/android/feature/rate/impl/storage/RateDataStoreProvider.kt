/*
 * Gives access to the rate module's preferences DataStore, named "rate". The top-level delegate
 * keeps one store per process, so every provider returns the same instance.
 */
package com.draviria.android.feature.rate.impl.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.rateDataStore: DataStore<Preferences> by preferencesDataStore(name = "rate")

/**
 * The store that keeps the rating prompt's state.
 */
internal class RateDataStoreProvider(private val context: Context) {
    fun provide(): DataStore<Preferences> = context.rateDataStore
}
