/*
 * A provider is asked once per screen category and answers with groups, each with an optional
 * title, an order among groups, its entries and an optional type.
 */
package com.draviria.android.feature.settings.api.domain

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope

/**
 * A feature's entries on the settings screens, grouped, for one [PreferenceCategory].
 */
interface IPreferenceProvider {

    /**
     * Suspends, so a provider may read stored values before building its entries; [coroutineScope]
     * is the scope the entries' own flows run in.
     */
    suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<PreferencesGroup>

    data class PreferencesGroup(
        @StringRes val titleRes: Int? = null,
        val order: Int = 0,
        val preferences: List<IPreference>,
        val type: GroupType? = null,
    ) {
        // A typed group has no title and order 0.
        constructor(type: GroupType, preferences: List<IPreference>) : this(null, 0, preferences, type)
    }

    enum class GroupType {
        CUSTOM_ENDPOINTS,
        STORED_CARDS,
    }
}
