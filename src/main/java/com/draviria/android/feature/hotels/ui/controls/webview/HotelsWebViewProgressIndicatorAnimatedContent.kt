/*
 * Draws a full-width linear progress bar in Orbit's primary colours; as an AnimatedVisibilityScope
 * extension it can only be called inside AnimatedVisibility content.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.LinearIndeterminateProgressIndicator

@Composable
internal fun AnimatedVisibilityScope.HotelsWebViewProgressIndicatorAnimatedContent() {
    // Indeterminate, so no progress value is passed and it animates continuously.
    LinearIndeterminateProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
        color = OrbitTheme.colors.primary.normal,
        trackColor = OrbitTheme.colors.primary.subtle,
    )
}
