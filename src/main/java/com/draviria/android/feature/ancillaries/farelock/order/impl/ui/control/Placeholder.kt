/*
 * Draws flat-coloured rounded boxes used as skeleton bars; PlaceholderRow sizes a box by height
 * and a share of the available width, then hands colour and radius to Placeholder.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme

@Composable
internal fun Placeholder(
    modifier: Modifier = Modifier,
    background: Color = OrbitTheme.colors.surface.normal,
    radius: Dp = 3.dp
) {
    // Clipping before background keeps the fill inside the rounded shape; in the reverse order the
    // corners would stay square.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(background)
    )
}

@Composable
internal fun PlaceholderRow(
    modifier: Modifier = Modifier,
    background: Color = OrbitTheme.colors.surface.normal,
    height: Dp = 20.dp,
    radius: Dp = 3.dp,
    widthFraction: Float = 1f
) {
    // fillMaxWidth takes that share of the parent's maximum width, so 0.8f in a 300 dp column
    // gives 240 dp.
    Placeholder(
        modifier = modifier
            .fillMaxWidth(widthFraction)
            .height(height),
        background = background,
        radius = radius
    )
}
