package com.draviria.android.feature.account.impl.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The store of the account's settings ("account_properties"); the old phone sync flag moves in
 * when it is first opened.
 */
class PropertiesDataStoreProvider(
    private val context: Context,
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "account_properties",
        produceMigrations = { listOf(UserPhoneNeedSyncedPropertiesMigration()) },
    )

    fun provide(): DataStore<Preferences> = context.dataStore
}
