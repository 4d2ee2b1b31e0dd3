/*
 * Provides a modifier that paints a glow in the theme's surface color behind content.
 */
package com.draviria.android.feature.itinerary.ui.extensions

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import kiwi.orbit.compose.ui.OrbitTheme

// Radial fade from the surface color to transparent towards the edges.
internal fun Modifier.glow(): Modifier =
    composed {
        // composed is needed because OrbitTheme.colors is read in composition. With stops at 0.6f
        // and 1f, the color stays solid out to 60% of the gradient radius and then fades to
        // transparent at the rim.
        background(
            brush = Brush.radialGradient(
                0.6f to OrbitTheme.colors.surface.main,
                1f to Color.Transparent,
            ),
        )
    }
