package com.draviria.android.feature.onboarding.preferences

import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding's settings entries: it has none on any settings screen yet.
 */
internal class PreferenceProvider : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ): List<IPreferenceProvider.PreferencesGroup> = emptyList()
}
