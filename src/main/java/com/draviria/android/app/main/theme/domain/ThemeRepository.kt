package com.draviria.android.app.main.theme.domain

import android.content.Context
import com.draviria.android.app.main.R
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.ui.view.util.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's theme: dark when the resources of the current configuration say dark mode.
 */
class ThemeRepository(context: Context) : IThemeProvider {

    private val theme = MutableStateFlow(if (context.resources.getBoolean(R.bool.dark_mode)) Theme.Dark else Theme.Light)

    override fun getTheme(): Flow<Theme> = theme
}
