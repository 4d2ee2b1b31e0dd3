package com.draviria.android.shared.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.draviria.android.shared.money.ui.CurrencyFormatter
import com.draviria.android.shared.money.ui.LocalCurrencyFormatter
import com.draviria.android.shared.remoteconfig.domain.RemoteState
import com.draviria.android.shared.remoteconfig.ui.LocalRemoteState
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.ui.view.util.Theme
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.darkColors
import kiwi.orbit.compose.ui.foundation.lightColors
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext

/**
 * The app's theme for compose screens: the Orbit colours of the app's current theme (the system's
 * until the theme provider says otherwise) and the app's remote state and currency formatter.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Read from the running Koin: compose's default Koin scope is kept from the first Koin started.
    val koin = remember { GlobalContext.get() }
    val themeProvider = remember(koin) { koin.get<IThemeProvider>() }
    val theme by themeProvider.theme.collectAsState(initial = if (isSystemInDarkTheme()) Theme.Dark else Theme.Light)
    // The screens' koinInject and koinViewModel read this Koin too.
    KoinContext(context = koin) {
        CompositionLocalProvider(
            LocalRemoteState provides remember(koin) { koin.get<RemoteState>() },
            LocalCurrencyFormatter provides remember(koin) { koin.get<CurrencyFormatter>() },
        ) {
            OrbitTheme(colors = if (theme == Theme.Dark) darkColors() else lightColors(), content = content)
        }
    }
}
