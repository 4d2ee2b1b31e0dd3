/*
 * Shows a full-width indeterminate progress bar that fades in and out as the visible flag changes,
 * with the theme's subtle surface color behind it.
 */
package com.draviria.android.feature.webview.ui.impl

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.LinearIndeterminateProgressIndicator

@Composable
internal fun WebViewProgressIndicator(modifier: Modifier = Modifier, visible: Boolean = true) {
    // The modifier goes to the AnimatedVisibility wrapper, so callers place the wrapper while the
    // bar always fills its width.
    AnimatedVisibility(modifier = modifier, visible = visible, enter = fadeIn(), exit = fadeOut(), content = {
        LinearIndeterminateProgressIndicator(
            Modifier
                .fillMaxWidth(),
            backgroundColor = OrbitTheme.colors.surface.subtle,
        )
    })
}
