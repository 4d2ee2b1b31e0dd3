/*
 * Stores per-account settings in a Preferences DataStore: the selected currency code, the time of
 * the last app-usage report, the home location ids, and flags marking currency, home location and
 * account identity as waiting for synchronization. Each value is read as a Flow through the shared
 * datastore extensions and written by a matching suspend setter, with all keys kept in Keys. As an
 * account state listener, it clears the whole store when the account becomes null.
 */
package com.draviria.android.feature.account.impl.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountPropertiesRepository
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.preference
import com.draviria.android.shared.datastore.extension.setPreference

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

class PropertiesRepository constructor(
    private val dataStoreProvider: PropertiesDataStoreProvider,
) : IAccountPropertiesRepository, IAccountStateListener {

    /**
     * Resolved from the provider on every access, including by the property initializers below,
     * which run during construction.
     */
    private val dataStore: DataStore<Preferences>
        get() = dataStoreProvider.provide()

    override val currencyCode: Flow<String?> = dataStore.nullablePreference(Keys.CURRENCY_CODE)

    val lastAppUsageReportAt: Flow<Instant> =
        dataStore.preference(Keys.LAST_APP_USAGE_REPORT_AT, Instant.fromEpochSeconds(0)) {
            Instant.fromEpochMilliseconds(it)
        }

    suspend fun setLastAppUsageReport(at: Instant) {
        dataStore.setPreference(Keys.LAST_APP_USAGE_REPORT_AT, at.toEpochMilliseconds())
    }

    override suspend fun setCurrencyCode(value: String) {
        dataStore.setPreference(Keys.CURRENCY_CODE, value)
    }

    // Stored as a '|'-separated list, possibly wrapped in quotes
    val homeLocationIds: Flow<List<String>> = dataStore.preference(Keys.HOME_LOCATIONS, defaultValue = emptyList()) {
        // For example, "\"a|b\"" gives [a, b], while an empty value or a bare pair of quotes gives
        // an empty list rather than [""].
        it.removeSurrounding("\"").ifEmpty { null }?.split('|') ?: emptyList()
    }

    val currencySyncNeeded: Flow<Boolean> = dataStore.preference(Keys.CURRENCY_SYNC_NEEDED, defaultValue = false)

    val homeLocationSyncNeeded: Flow<Boolean> = dataStore.preference(Keys.HOME_LOCATION_SYNC_NEEDED, defaultValue = false)

    val accountIdentitySyncNeeded: Flow<Boolean> =
        dataStore.preference(Keys.ACCOUNT_IDENTITY_SYNC_NEEDED, defaultValue = false)

    suspend fun setCurrencySyncNeeded(needed: Boolean) {
        dataStore.setPreference(Keys.CURRENCY_SYNC_NEEDED, needed)
    }

    suspend fun setHomeLocationSyncNeeded(needed: Boolean) {
        dataStore.setPreference(Keys.HOME_LOCATION_SYNC_NEEDED, needed)
    }

    suspend fun setHomeLocationIds(locations: List<String>) {
        // Joined without quotes, so [a, b] is stored as a|b. An empty list is stored as an empty
        // string, which reads back as an empty list.
        dataStore.setPreference(Keys.HOME_LOCATIONS, locations.joinToString("|"))
    }

    suspend fun setAccountIdentitySyncNeeded(needed: Boolean) {
        dataStore.setPreference(Keys.ACCOUNT_IDENTITY_SYNC_NEEDED, needed)
    }

    override suspend fun onAccountChanged(account: Account?) {
        // Only a null account has any effect: every key, including the sync flags, is dropped by
        // replacing the data with empty preferences. A non-null account leaves the store as it is.
        if (account == null) dataStore.updateData { emptyPreferences() }
    }

    /**
     * UserPhoneNeedSyncedPropertiesMigration also uses these keys when it moves an old flag into
     * ACCOUNT_IDENTITY_SYNC_NEEDED.
     */
    object Keys {
        val LAST_APP_USAGE_REPORT_AT = longPreferencesKey("pref_key_last_account_app_usage_report_at")
        val CURRENCY_CODE = stringPreferencesKey("selected_currency_code")
        val CURRENCY_SYNC_NEEDED = booleanPreferencesKey("account_currency_sync_needed")
        val HOME_LOCATION_SYNC_NEEDED = booleanPreferencesKey("account_home_location_sync_needed")
        val HOME_LOCATIONS = stringPreferencesKey("user_initial_departure")
        val ACCOUNT_IDENTITY_SYNC_NEEDED = booleanPreferencesKey("account_identity_sync_needed")
    }
}
