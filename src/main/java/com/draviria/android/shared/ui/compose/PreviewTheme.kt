/*
 * Wraps preview content in a theme stack: it supplies preview defaults for currency formatting,
 * remote state and locale through composition locals. It then builds Orbit colors, typography and
 * shapes, converts them for MaterialTheme, and nests OrbitTheme and a Surface inside, so Material
 * and Orbit components read matching values.
 */
package com.draviria.android.shared.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.draviria.android.shared.money.ui.LocalCurrencyFormatter
import com.draviria.android.shared.money.ui.PreviewCurrencyFormatter
import com.draviria.android.shared.remoteconfig.ui.LocalRemoteState
import com.draviria.android.shared.remoteconfig.ui.PreviewRemoteState
import com.draviria.android.shared.remoteconfig.ui.PreviewRemoteStateSetup
import com.draviria.android.shared.ui.compose.utils.LocalLocale
import java.util.Locale
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.foundation.Shapes
import kiwi.orbit.compose.ui.foundation.darkColors
import kiwi.orbit.compose.ui.foundation.lightColors

/**
 * Preview theme for compose previews, provides preview defaults for the currency formatter, remote state and locale.
 * The remote state can be set up through [remoteState].
 */
@SuppressLint("UsingMaterialAndMaterial3Libraries")
@Composable
fun PreviewTheme(
    backgroundColor: Color? = null,
    remoteState: PreviewRemoteStateSetup.() -> Unit = {},
    isLightTheme: Boolean = !isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Remembered without a key, so the formatter keeps the locale read on first composition even
    // if the default locale changes later.
    val currencyFormatter = remember { PreviewCurrencyFormatter(Locale.getDefault()) }
    // Keyed on the remoteState lambda, so passing a new lambda instance rebuilds the preview
    // state.
    val state = remember(remoteState) { PreviewRemoteState(remoteState) }

    CompositionLocalProvider(
        LocalCurrencyFormatter provides currencyFormatter,
        LocalRemoteState provides state,
        LocalLocale provides Locale.getDefault()
    ) {
        // Not remembered, so toggling isLightTheme switches the palette on the next recomposition.
        val colors = when (isLightTheme) {
            true -> lightColors()
            false -> darkColors()
        }
        val typography = remember { createAppTypography() }
        val shapes = remember { Shapes() }
        MaterialTheme(
            colors = colors.toMaterial2(),
            typography = remember { typography.toMaterial2() },
            shapes = remember { shapes.toMaterial2() },
            content = {
                OrbitTheme(colors, typography) {
                    // A null backgroundColor falls back to the surface color of the OrbitTheme
                    // provided just above, which is why Surface sits inside OrbitTheme.
                    Surface(color = backgroundColor ?: OrbitTheme.colors.surface.main) {
                        content()
                    }
                }
            }
        )
    }
}
