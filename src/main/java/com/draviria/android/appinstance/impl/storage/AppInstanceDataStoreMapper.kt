package com.draviria.android.appinstance.impl.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.draviria.android.appinstance.api.domain.security.ICrypto

/**
 * The stored instance: the visitor id (encrypted) and whether the first run was routed.
 */
internal class AppInstanceDataStoreMapper(
    private val crypto: ICrypto,
) {

    companion object {
        private val KEY_VISITOR_ID = stringPreferencesKey("visitor_id")
        private val KEY_FIRST_RUN_DONE = booleanPreferencesKey("first_run_done")
    }

    fun getVisitorId(preferences: Preferences): String? =
        preferences[KEY_VISITOR_ID]?.let { crypto.decrypt(it) }

    fun setVisitorId(preferences: MutablePreferences, visitorId: String) {
        preferences[KEY_VISITOR_ID] = crypto.encrypt(visitorId)
    }

    fun isFirstRun(preferences: Preferences): Boolean = preferences[KEY_FIRST_RUN_DONE] != true

    fun setFirstRunDone(preferences: MutablePreferences) {
        preferences[KEY_FIRST_RUN_DONE] = true
    }
}
