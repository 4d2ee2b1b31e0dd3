/*
 * Persists onboarding progress in SharedPreferences through delegated properties: a list of
 * finished screen identifiers and a flag for whether onboarding may be shown. Each read and write
 * goes straight through the preference delegates. As an account-state listener, it puts both
 * values back to their defaults whenever the account becomes null.
 */
package com.draviria.android.feature.onboarding.storage

import android.content.SharedPreferences
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.shared.datastore.extension.booleanPreference
import com.draviria.android.shared.datastore.extension.stringPreference

/**
 * Screen identifiers must not contain "|", because reading splits on it. An empty list is written
 * as "", and a blank string reads back as an empty list rather than a list holding one empty
 * entry.
 */
class OnboardingPreferences(
    preferences: SharedPreferences
) : IAccountStateListener {

    // Stored as a single "|"-separated string.
    var onboardingFinishedScreens: List<String>
            by preferences.stringPreference(
                key = KEY_ONBOARDING_FINISHED_SCREENS,
                defaultValue = emptyList(),
                writeTransform = { value ->
                    value.joinToString(separator = "|")
                },
                readTransform = { value ->
                    if (value.isBlank()) emptyList()
                    else value.split("|")
                }
            )

    /**
     * Defaults to true when the key has never been written.
     */
    var canShowOnboarding: Boolean
            by preferences.booleanPreference(
                key = KEY_SHOW_ONBOARDING,
                defaultValue = true
            )

    override suspend fun onAccountChanged(account: Account?) {
        // Only a null account clears progress; switching to another non-null account keeps the
        // stored values.
        if (account == null) {
            onboardingFinishedScreens = emptyList()
            canShowOnboarding = true
        }
    }

    private companion object {
        const val KEY_ONBOARDING_FINISHED_SCREENS: String = "pref_key_onboarding_finished_screens"
        const val KEY_SHOW_ONBOARDING: String = "pref_key_show_onboarding"
    }
}
