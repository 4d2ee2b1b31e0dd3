/*
 * Supplies one boolean toggle group to the debug settings screen and nothing to any other
 * category. The toggle is built by the injected factory and passes the caller's coroutine scope
 * straight through. Its key resource is the same one StoredCardPreferences resolves, which ties
 * the toggle to that property's stored value.
 */
package com.draviria.android.feature.savedcards.impl.preferences

import com.draviria.android.feature.savedcards.impl.R
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

class StoredCardPreferenceProvider(private val factory: ISharedPreferenceFactory) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory,
    ): List<IPreferenceProvider.PreferencesGroup> {
        // Only DEBUG yields a group. Every other category gets an empty list, so this provider
        // adds nothing outside the debug screen.
        return when (category) {
            PreferenceCategory.DEBUG -> listOf(
                IPreferenceProvider.PreferencesGroup(
                    type = IPreferenceProvider.GroupType.STORED_CARDS,
                    preferences = listOf(
                        factory.createBoolean(
                            coroutineScope = coroutineScope,
                            key = R.string.pref_key_debug_sandbox_in_profile_enabled,
                            title = R.string.mobile_settings_debug_sandbox_in_profile_enabled,
                            summary = R.string.mobile_settings_debug_sandbox_in_profile_enabled_summary,
                        ),
                    ),
                ),
            )

            else -> emptyList()
        }
    }
}
