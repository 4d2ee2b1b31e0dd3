/*
 * Builds the neutral FeatureColors set from the current Orbit theme's content and surface colors.
 * It fills the palette role that OrbitTheme provides for info, warning, success and critical.
 */
package com.draviria.android.feature.itinerary.ui.foundations

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.FeatureColors
import kiwi.orbit.compose.ui.foundation.contentColorFor

internal val NeutralFeatureColors: FeatureColors
    @Composable
    get() {
        // The arguments are positional, so their order must match the FeatureColors constructor.
        // The first two are both content.normal, and the last is the color contentColorFor gives
        // for content.normal.
        return FeatureColors(
            OrbitTheme.colors.content.normal,
            OrbitTheme.colors.content.normal,
            OrbitTheme.colors.surface.subtle,
            OrbitTheme.colors.surface.subtleAlt,
            OrbitTheme.colors.surface.strong,
            OrbitTheme.colors.surface.strongAlt,
            contentColorFor(OrbitTheme.colors.content.normal),
        )
    }
