package com.draviria.android.shared.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.draviria.android.shared.remoteconfig.domain.RemoteState
import com.draviria.android.shared.remoteconfig.ui.LocalRemoteState
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.darkColors
import kiwi.orbit.compose.ui.foundation.lightColors
import org.koin.compose.koinInject

/**
 * The app's theme for compose screens: Orbit's light or dark palette as the system asks, and the
 * app's remote state for the A/B tests read inside.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = if (isSystemInDarkTheme()) darkColors() else lightColors()
    CompositionLocalProvider(LocalRemoteState provides koinInject<RemoteState>()) {
        OrbitTheme(colors = colors, content = content)
    }
}
