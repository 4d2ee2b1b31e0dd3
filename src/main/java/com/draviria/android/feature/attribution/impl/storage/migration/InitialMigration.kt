/*
 * Copies affiliate and marketing parameters, kept as JSON strings under three shared-preference
 * keys, into the DataStore Preferences, then deletes those keys. DataStore calls shouldMigrate
 * first, migrate only when it returns true, and cleanUp after the migrated data is written. The
 * shared preferences come from the provider lazily, on first use by one of these steps. Each JSON
 * string is decoded into a domain object, and DataStoreMapper's entries for it are added on top of
 * the current data.
 */
package com.draviria.android.feature.attribution.impl.storage.migration

import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.attribution.impl.domain.DataStoreMapper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

/**
 * Moves the parameters that the app kept as JSON text in its shared preferences into the
 * attribution store, once, and removes them there.
 */
internal class InitialMigration(
    private val dataStoreMapper: DataStoreMapper,
    private val sharedPreferencesProvider: () -> SharedPreferences,
) : DataMigration<Preferences> {

    private val sharedPreferences: SharedPreferences by lazy { sharedPreferencesProvider() }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        KEYS.any { sharedPreferences.contains(it) }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val preferences = currentData.toMutablePreferences()
        // A key that is absent or holds text that is not valid JSON is skipped, and the store
        // keeps what it already had for those parameters.
        json(GENERAL_AFFIL)?.let { preferences += dataStoreMapper.generalAffilParametersToPreferences(it.toAffilParameters()) }
        json(BOOKING_AFFIL)?.let { preferences += dataStoreMapper.bookingAffilParametersToPreferences(it.toAffilParameters()) }
        json(GENERAL_MARKETING)?.let { preferences += dataStoreMapper.marketingParametersToPreferences(it.toMarketingParameters()) }
        return preferences.toPreferences()
    }

    override suspend fun cleanUp() {
        // Removes all three keys in one edit, whether or not each one was migrated, so later
        // contains checks in shouldMigrate find none of them.
        sharedPreferences.edit().apply { KEYS.forEach { remove(it) } }.apply()
    }

    private fun json(key: String): JSONObject? =
        sharedPreferences.getString(key, null)?.let { runCatching { JSONObject(it) }.getOrNull() }

    /**
     * The has and isNull checks make a missing key or a JSON null give null rather than
     * optString's fallback text.
     */
    private fun JSONObject.text(name: String): String? = optString(name).takeIf { has(name) && !isNull(name) }

    /**
     * In the same way, a missing or null timestamp stays null instead of optLong's 0.
     */
    private fun JSONObject.long(name: String): Long? = if (has(name) && !isNull(name)) optLong(name) else null

    private fun JSONObject.toAffilParameters() =
        AffilParameters(deeplink = text("deeplink"), timestamp = long("timestamp"), affilId = text("affilId"))

    private fun JSONObject.toMarketingParameters() = MarketingParameters(
        deeplink = text("deeplink")?.toHttpUrlOrNull(),
        timestamp = long("timestamp"),
        utmSource = text("utmSource"),
        utmMedium = text("utmMedium"),
        utmContent = text("utmContent"),
        utmCampaign = text("utmCampaign"),
        utmTerm = text("utmTerm"),
    )

    private companion object {
        // The keys under which the app's older preferences kept them.
        const val GENERAL_AFFIL = "general_affil_parameters"
        const val BOOKING_AFFIL = "booking_affil_parameters"
        const val GENERAL_MARKETING = "general_marketing_parameters"
        val KEYS = listOf(GENERAL_AFFIL, BOOKING_AFFIL, GENERAL_MARKETING)
    }
}
