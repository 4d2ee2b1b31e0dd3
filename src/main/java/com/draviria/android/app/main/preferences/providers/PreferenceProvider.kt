package com.draviria.android.app.main.preferences.providers

import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider.PreferencesGroup
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

/**
 * The app module's place among the settings' providers. The app's own rows are the theme's
 * (ThemePreferenceProvider) and the features list theirs, so it adds no group to any category.
 */
class PreferenceProvider : IPreferenceProvider {

    override suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<PreferencesGroup> =
        emptyList()
}
