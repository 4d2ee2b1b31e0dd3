/*
 * Reads and writes the tracking consent as two boolean DataStore preferences. Reading needs both
 * keys, so an unanswered consent reads as null rather than defaulting to false. Writing sets both
 * keys, which is what lets a consent written here be read back.
 */
package com.draviria.android.feature.privacy.impl.data.mapper

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent

/**
 * The consent is stored as its two flags; it reads back as null until both were written.
 */
internal class UserTrackingConsentMapper {

    fun fromPreferences(preferences: Preferences): UserTrackingConsent? {
        // For example, a store holding only performance_and_analytics = true reads as null, not as
        // a partial consent.
        val performanceAndAnalytics = preferences[Keys.performanceAndAnalytics] ?: return null
        val marketingAndAdvertisement = preferences[Keys.marketingAndAdvertisement] ?: return null
        return UserTrackingConsent(performanceAndAnalytics, marketingAndAdvertisement)
    }

    /**
     * Changes the given MutablePreferences in place; they are saved only when the caller commits
     * them, as the repository does inside DataStore's edit.
     */
    fun toPreferences(preferences: MutablePreferences, consent: UserTrackingConsent) {
        preferences[Keys.performanceAndAnalytics] = consent.performanceAndAnalytics
        preferences[Keys.marketingAndAdvertisement] = consent.marketingAndAdvertisement
    }

    private object Keys {
        /**
         * These key names are what is stored on disk; renaming them leaves an earlier consent
         * unread, so it reads as null again.
         */
        val performanceAndAnalytics = booleanPreferencesKey("performance_and_analytics")
        val marketingAndAdvertisement = booleanPreferencesKey("marketing_and_advertisement")
    }
}
