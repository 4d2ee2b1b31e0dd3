package com.draviria.android.feature.settings.api.domain

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the settings screen of one category the preference groups a feature adds to it.
 */
interface IPreferenceProvider {

    suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<PreferencesGroup>

    class PreferencesGroup(
        @StringRes val title: Int? = null,
        val order: Int = 0,
        val preferences: List<IPreference>,
        val groupType: GroupType? = null,
    )

    enum class GroupType {
        CUSTOM_ENDPOINTS,
        STORED_CARDS,
    }
}
