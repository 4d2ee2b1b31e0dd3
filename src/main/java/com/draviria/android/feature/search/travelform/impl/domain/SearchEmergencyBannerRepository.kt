/*
 * Returns the search emergency banner, preferring a fresh copy from the remote database and
 * falling back to JSON stored in a preferences DataStore. A call checks the feature flag first,
 * then network availability. When online, a valid remote banner is saved in the background and
 * returned; otherwise the stored copy is read. Failures in fetching or parsing are logged and
 * become null.
 */
package com.draviria.android.feature.search.travelform.impl.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.draviria.android.feature.search.remoteconfig.featureflag.SearchEmergencyBannerFeature
import com.draviria.android.feature.search.travelform.impl.network.EmergencyBannerFirebaseDatabase
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.datastore.extension.nullablePreference
import com.draviria.android.shared.datastore.extension.setPreference
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.squareup.moshi.Moshi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SearchEmergencyBannerRepository(
    private val appScope: CoroutineScope,
    private val dataStoreProvider: DataStoreProvider,
    private val dispatchers: Dispatchers,
    private val featureConfig: FeatureConfig,
    private val firebaseDatabase: EmergencyBannerFirebaseDatabase,
    private val localeProvider: ILocaleProvider,
    private val moshi: Moshi,
    private val networkHelper: NetworkHelper
) : ISearchEmergencyBannerRepository {
    /**
     * A missing key gives null, and JSON that Moshi cannot parse is logged and also gives null.
     */
    private val emergencyBanner: Flow<SearchEmergencyBanner?> =
        dataStore.nullablePreference(Keys.EMERGENCY_BANNER).map { json ->
            json?.let {
                runCatching {
                    moshi.adapter(SearchEmergencyBanner::class.java).fromJson(it)
                }.getOrNullWithLog()
            }
        }

    /**
     * The flag is checked first, so a disabled feature returns null without any network or storage
     * access.
     */
    override suspend fun getEmergencyBanner(): SearchEmergencyBanner? = withContext(dispatchers.io) {
        when {
            !isEmergencyBannerEnabled() -> null
            networkHelper.isInternetAvailable() -> downloadAndSave()
            else -> getFromLocalStorage()
        }
    }

    private fun isEmergencyBannerEnabled() =
        featureConfig.isEnabled(SearchEmergencyBannerFeature)

    /**
     * The save is launched on appScope and not awaited, so the banner is returned at once. A null
     * remote result falls back to storage.
     */
    private suspend fun downloadAndSave(): SearchEmergencyBanner? = getFromFirebase()
        ?.also(::saveToLocalStorage)
        ?: getFromLocalStorage()

    /**
     * Local storage does not always have a valid banner,
     * it could be expired in which case null will be returned
     */
    private suspend fun getFromLocalStorage(): SearchEmergencyBanner? = emergencyBanner
        .filter { banner -> banner == null || banner.isValid() }
        .firstOrNull()

    /**
     * Both exceptions and banners that fail isValid() yield null, which sends the caller to
     * storage.
     */
    private suspend fun getFromFirebase(): SearchEmergencyBanner? = runCatching {
        firebaseDatabase.getSearchEmergencyBanner(localeProvider.languageCode).takeIf { it.isValid() }
    }.getOrNullWithLog()

    private fun saveToLocalStorage(searchEmergencyBanner: SearchEmergencyBanner) {
        appScope.launch {
            dataStore.setPreference(
                key = Keys.EMERGENCY_BANNER,
                value = moshi.adapter(SearchEmergencyBanner::class.java).toJson(searchEmergencyBanner)
            )
        }
    }

    /**
     * This getter has no backing field, so the emergencyBanner initializer above can use it even
     * though it is declared later. Each access calls provide().
     */
    private val dataStore: DataStore<Preferences>
        get() = dataStoreProvider.provide()

    /**
     * Renaming this key would leave previously saved banners unread.
     */
    object Keys {
        val EMERGENCY_BANNER =
            stringPreferencesKey(name = "search_emergency_banner_keys")
    }
}
