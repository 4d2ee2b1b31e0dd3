/*
 * Shows a circular progress spinner that fades in and out as the visible flag changes.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HotelsWebViewProgressIndicator(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    // The modifier goes on the animated wrapper, and visible defaults to true, so the spinner
    // shows when callers omit it.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        CircularProgressIndicator()
    }
}
