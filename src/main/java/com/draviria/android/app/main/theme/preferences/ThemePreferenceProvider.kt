package com.draviria.android.app.main.theme.preferences

import android.content.Context
import com.draviria.android.app.main.R
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider.PreferencesGroup
import com.draviria.android.feature.settings.api.domain.IStringPreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.ui.view.util.Theme
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The theme the app shows, as a row of the MAIN settings; every other category gets no groups.
 */
class ThemePreferenceProvider(
    private val context: Context,
    private val themeProvider: IThemeProvider,
) : IPreferenceProvider {

    override suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<PreferencesGroup> =
        when (category) {
            PreferenceCategory.MAIN -> listOf(
                PreferencesGroup(
                    titleRes = R.string.mobile_core_settings_title_customization,
                    preferences = listOf(themePreference(coroutineScope)),
                ),
            )

            else -> emptyList()
        }

    private suspend fun themePreference(coroutineScope: CoroutineScope): IStringPreference {
        val themeName = themeProvider.getTheme()
            .map { context.getString(if (it == Theme.Dark) R.string.mobile_settings_theme_dark else R.string.mobile_settings_theme_light) }
            .stateIn(coroutineScope)
        return object : IStringPreference {
            override val value: StateFlow<String> = themeName
            override val title: StringValue = StringValue.SimpleString(R.string.mobile_settings_title_theme)
            override val semanticsTestTag: String = "theme_preference"
            override val ordinal: Int = 2
        }
    }
}
