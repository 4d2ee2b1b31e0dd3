package com.draviria.android.feature.account.impl.domain

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import timber.log.Timber

/**
 * The store of the signed-in account ("account"). A corrupted file is replaced with an empty one,
 * which signs the user out, and the account listeners are told.
 */
class DataStoreProvider(
    private val context: Context,
    private val getForceLogOutFacade: () -> ForceLogOutFacade,
) {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "account",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Timber.e(it)
            getForceLogOutFacade().forceLogOut()
            emptyPreferences()
        },
    )

    fun provide(): DataStore<Preferences> = context.dataStore
}
