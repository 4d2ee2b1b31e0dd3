/*
 * Wraps AnimatedVisibility with a fixed animation, a vertical expand with fade-in on entry and a
 * shrink with fade-out on exit, so callers pass only visibility, modifier and content.
 */
package com.draviria.android.shared.ui.compose.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [content] when [visible], growing in and shrinking out vertically.
 */
@Composable
fun VerticalAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Combining with + runs the size and fade animations together.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        // The content stays composed until the exit animation ends.
        content()
    }
}
