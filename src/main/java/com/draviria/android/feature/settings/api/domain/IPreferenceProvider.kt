package com.draviria.android.feature.settings.api.domain

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope

/**
 * A feature's entries on the settings screens, grouped, for one [PreferenceCategory].
 */
interface IPreferenceProvider {

    suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<PreferencesGroup>

    data class PreferencesGroup(
        @StringRes val titleRes: Int? = null,
        val preferences: List<IPreference>,
    )
}
