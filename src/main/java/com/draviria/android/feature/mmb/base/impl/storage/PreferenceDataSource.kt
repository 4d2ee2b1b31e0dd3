/*
 * Reads and writes document auto-download flags and sets of booking ids in the Preferences
 * DataStore supplied by MmbBaseDataStoreProvider. Each setter is a suspend function that writes
 * one key. A set of ids is kept as a single comma-joined string per key.
 */
package com.draviria.android.feature.mmb.base.impl.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.preference
import com.draviria.android.shared.datastore.extension.setPreference

import kotlinx.coroutines.flow.Flow

internal class PreferenceDataSource(private val dataStoreProvider: MmbBaseDataStoreProvider) {
    /**
     * The provider is asked again on every use, but its preferencesDataStore delegate hands back
     * the same instance, so every call here shares one store.
     */
    private val dataStore: DataStore<Preferences>
        get() = dataStoreProvider.provide()

    /**
     * No default is given for this flag, unlike the id sets, so a key that was never written is
     * left for callers to interpret.
     */
    fun isAutoDownloadDocumentsEnabled() = dataStore.nullablePreference(AUTO_DOWNLOAD_KEY)

    suspend fun setIsAutoDownloadDocumentsEnabled(isEnabled: Boolean) {
        dataStore.setPreference(AUTO_DOWNLOAD_KEY, isEnabled)
    }

    fun isCellularDataEnabled() = dataStore.nullablePreference(AUTO_DOWNLOAD_CELLULAR_KEY)

    suspend fun setIsCellularDataEnabled(isEnabled: Boolean) {
        dataStore.setPreference(AUTO_DOWNLOAD_CELLULAR_KEY, isEnabled)
    }

    // Bids are stored as a comma-separated string
    private val notificationBannerDismissedBids: Flow<Set<Int>> = dataStore.preference(
        key = NOTIFICATION_BANNER_DISMISSED_BIDS,
        defaultValue = emptySet(),
        transform = { it.split(",").mapNotNull { bid -> bid.toIntOrNull() }.toSet() }
    )

    /**
     * For example, setOf(3, 17) is stored as "3,17". An empty set is stored as "". That reads back
     * as an empty set, because the single blank piece fails toIntOrNull and is dropped.
     */
    suspend fun setNotificationBannerDismissedBids(bids: Set<Int>) {
        val joinedBids = bids.joinToString(",")
        dataStore.setPreference(NOTIFICATION_BANNER_DISMISSED_BIDS, joinedBids)
    }

    private val guaranteeUpsellPopUpDisplayedBids: Flow<Set<Int>> = dataStore.preference(
        key = GUARANTEE_UPSELL_POP_UP_DISPLAYED_BIDS,
        defaultValue = emptySet(),
        transform = { it.split(",").mapNotNull { bid -> bid.toIntOrNull() }.toSet() }
    )

    /**
     * DataStore finds values by these name strings, so renaming one makes the values already saved
     * under it unreachable.
     */
    private companion object Keys {
        private val AUTO_DOWNLOAD_KEY = booleanPreferencesKey("pref_key_document_auto_download")
        private val AUTO_DOWNLOAD_CELLULAR_KEY = booleanPreferencesKey("pref_key_document_auto_download_cellular")
        private val NOTIFICATION_BANNER_DISMISSED_BIDS = stringPreferencesKey("pref_key_notification_banner_dismissed_bids")
        private val GUARANTEE_UPSELL_POP_UP_DISPLAYED_BIDS = stringPreferencesKey("pref_key_guarantee_upsell_pop_up_displayed")
    }
}
