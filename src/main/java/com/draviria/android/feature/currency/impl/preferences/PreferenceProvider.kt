/*
 * Answers the settings screen's request for preferences by category. Only the main category gets a
 * group, titled customization, and that group holds the currency entry.
 */
package com.draviria.android.feature.currency.impl.preferences

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider.PreferencesGroup
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.base.R

import kotlinx.coroutines.CoroutineScope

internal class PreferenceProvider(private val currencyHelper: ICurrencyHelper) : IPreferenceProvider {

    /**
     * Each call builds a fresh currency preference in the caller's scope and suspends until the
     * currency state first emits.
     */
    override suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<PreferencesGroup> =
        when (category) {
            PreferenceCategory.MAIN -> listOf(
                PreferencesGroup(
                    titleRes = R.string.mobile_core_settings_title_customization,
                    preferences = listOf(
                        currencyPreference(coroutineScope, currencyHelper),
                    ),
                ),
            )

            else -> emptyList()
        }
}
