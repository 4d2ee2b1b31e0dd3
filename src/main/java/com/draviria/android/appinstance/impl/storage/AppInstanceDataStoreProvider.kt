package com.draviria.android.appinstance.impl.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The store of this installation; the older app's visitor id moves in when it is first opened.
 */
internal class AppInstanceDataStoreProvider(
    private val context: Context,
    private val visitorIdMigration: VisitorIdMigration,
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app_instance",
        produceMigrations = { listOf(visitorIdMigration) }
    )

    fun provide(): DataStore<Preferences> = context.dataStore
}
