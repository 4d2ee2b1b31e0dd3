/*
 * Gives out the privacy preferences DataStore. The preferencesDataStore delegate is held in a
 * field and resolved against the stored context on each provide call. The delegate creates the
 * store on first use and hands back that same instance afterwards.
 */
package com.draviria.android.feature.privacy.impl.data.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import timber.log.Timber

internal class DataStoreProvider(
    private val context: Context,
) {

    /**
     * The store file is named "privacy"; a corrupted file is logged and replaced with empty
     * preferences.
     */
    private val dataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(
        name = "privacy",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // The corruption exception is logged, and the empty preferences that replace the file
            // make the consent read as null again.
            Timber.e(it)
            emptyPreferences()
        },
    )

    /**
     * Resolves the delegate by hand with this::dataStore as the property reference, so each call
     * gets the store the delegate holds.
     */
    fun provide(): DataStore<Preferences> = dataStore.getValue(context, this::dataStore)
}
