/*
 * Paints a radial gradient behind the element: clear at the centre, fading into the theme's subtle
 * primary colour toward the edge.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kiwi.orbit.compose.ui.OrbitTheme

/**
 * Composed so the theme colour is read where the modifier is applied.
 */
fun Modifier.radialBackground() = composed {
    // The three colours are spread evenly over the radius, so the inner half stays clear and the
    // tint rises only over the outer half.
    background(
        brush = Brush.radialGradient(
            colors = listOf(
                Color.Transparent,
                Color.Transparent,
                OrbitTheme.colors.primary.subtle
            )
        )
    )
}
