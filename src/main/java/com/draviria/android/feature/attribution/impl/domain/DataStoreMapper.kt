/*
 * Converts three groups of attribution data (general affiliate, booking affiliate and marketing)
 * between their domain objects and DataStore Preferences entries, with each group under its own
 * keys in the private Keys object. The write functions build a fresh Preferences that holds only
 * the group's non-null fields. The read functions rebuild an object from whatever keys are
 * present. The clear functions strip one group's keys from a MutablePreferences and leave the
 * other groups untouched. A write followed by a read of the same group gives back its fields,
 * except that the marketing deeplink passes through a string form.
 */
package com.draviria.android.feature.attribution.impl.domain

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey

import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.MarketingParameters

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class DataStoreMapper {

	/**
	 * A null field sets no key, so an input with every field null yields empty preferences.
	 * Timestamps are converted and stored as Long.
	 */
	fun generalAffilParametersToPreferences(affilParameters: AffilParameters): Preferences = mutablePreferencesOf().apply {
		affilParameters.deeplink?.let { set(Keys.generalAffilDeeplink, it) }
		affilParameters.timestamp?.let { set(Keys.generalAffilTimestamp, it.toLong()) }
		affilParameters.affilId?.let { set(Keys.generalAffilAffilId, it) }
	}

	fun bookingAffilParametersToPreferences(affilParameters: AffilParameters): Preferences = mutablePreferencesOf().apply {
		affilParameters.deeplink?.let { set(Keys.bookingAffilDeeplink, it) }
		affilParameters.timestamp?.let { set(Keys.bookingAffilTimestamp, it.toLong()) }
		affilParameters.affilId?.let { set(Keys.bookingAffilAffilId, it) }
	}

	/**
	 * The deeplink is stored as its toString form so that the read side can parse it back.
	 */
	fun marketingParametersToPreferences(marketingParameters: MarketingParameters): Preferences = mutablePreferencesOf().apply {
		marketingParameters.deeplink?.let { set(Keys.marketingDeeplink, it.toString()) }
		marketingParameters.timestamp?.let { set(Keys.marketingTimestamp, it.toLong()) }
		marketingParameters.utmSource?.let { set(Keys.marketingUtmSource, it) }
		marketingParameters.utmMedium?.let { set(Keys.marketingUtmMedium, it) }
		marketingParameters.utmContent?.let { set(Keys.marketingUtmContent, it) }
		marketingParameters.utmCampaign?.let { set(Keys.marketingUtmCampaign, it) }
		marketingParameters.utmTerm?.let { set(Keys.marketingUtmTerm, it) }
	}

	/**
	 * Each missing key reads as null, so preferences without this group's entries give an
	 * AffilParameters with every field null.
	 */
	fun preferencesToGeneralAffilParameters(preferences: Preferences): AffilParameters =
		AffilParameters(
			deeplink = preferences[Keys.generalAffilDeeplink],
			timestamp = preferences[Keys.generalAffilTimestamp],
			affilId = preferences[Keys.generalAffilAffilId]
		)

	fun preferencesToBookingAffilParameters(preferences: Preferences): AffilParameters =
		AffilParameters(
			deeplink = preferences[Keys.bookingAffilDeeplink],
			timestamp = preferences[Keys.bookingAffilTimestamp],
			affilId = preferences[Keys.bookingAffilAffilId]
		)

	fun preferencesToMarketingParameters(preferences: Preferences): MarketingParameters =
		MarketingParameters(
			deeplink = preferences[Keys.marketingDeeplink]?.toHttpUrlOrNull(),
			timestamp = preferences[Keys.marketingTimestamp],
			utmSource = preferences[Keys.marketingUtmSource],
			utmMedium = preferences[Keys.marketingUtmMedium],
			utmContent = preferences[Keys.marketingUtmContent],
			utmCampaign = preferences[Keys.marketingUtmCampaign],
			utmTerm = preferences[Keys.marketingUtmTerm]
		)

	/**
	 * Removing an absent key leaves the preferences unchanged, so clearing a group that was never
	 * written does nothing.
	 */
	fun clearGeneralAffilParametersFromPreferences(preferences: MutablePreferences): Unit = with(preferences) {
		remove(Keys.generalAffilDeeplink)
		remove(Keys.generalAffilTimestamp)
		remove(Keys.generalAffilAffilId)
	}

	fun clearBookingAffilParametersFromPreferences(preferences: MutablePreferences): Unit = with(preferences) {
		remove(Keys.bookingAffilDeeplink)
		remove(Keys.bookingAffilTimestamp)
		remove(Keys.bookingAffilAffilId)
	}

	fun clearMarketingParametersFromPreferences(preferences: MutablePreferences): Unit = with(preferences) {
		remove(Keys.marketingDeeplink)
		remove(Keys.marketingTimestamp)
		remove(Keys.marketingUtmSource)
		remove(Keys.marketingUtmMedium)
		remove(Keys.marketingUtmContent)
		remove(Keys.marketingUtmCampaign)
		remove(Keys.marketingUtmTerm)
	}

	/**
	 * The key names are what is written to disk, so renaming one makes values stored under the old
	 * name unreachable through these keys. Every name is distinct across the three groups, which
	 * keeps one group's writes and clears from touching another's.
	 */
	private object Keys {

		val generalAffilDeeplink: Preferences.Key<String> = stringPreferencesKey("general_affil_deeplink")
		val generalAffilTimestamp: Preferences.Key<Long> = longPreferencesKey("general_affil_timestamp")
		val generalAffilAffilId: Preferences.Key<String> = stringPreferencesKey("general_affil_affil_id")

		val bookingAffilDeeplink: Preferences.Key<String> = stringPreferencesKey("booking_affil_deeplink")
		val bookingAffilTimestamp: Preferences.Key<Long> = longPreferencesKey("booking_affil_timestamp")
		val bookingAffilAffilId: Preferences.Key<String> = stringPreferencesKey("booking_affil_affil_id")

		val marketingDeeplink: Preferences.Key<String> = stringPreferencesKey("marketing_deeplink")
		val marketingTimestamp: Preferences.Key<Long> = longPreferencesKey("marketing_timestamp")
		val marketingUtmSource: Preferences.Key<String> = stringPreferencesKey("marketing_utm_source")
		val marketingUtmMedium: Preferences.Key<String> = stringPreferencesKey("marketing_utm_medium")
		val marketingUtmContent: Preferences.Key<String> = stringPreferencesKey("marketing_utm_content")
		val marketingUtmCampaign: Preferences.Key<String> = stringPreferencesKey("marketing_utm_campaign")
		val marketingUtmTerm: Preferences.Key<String> = stringPreferencesKey("marketing_utm_term")
	}
}
