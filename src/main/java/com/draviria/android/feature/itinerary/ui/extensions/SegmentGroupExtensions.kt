/*
 * Maps each SegmentGroup.Kind to the Orbit theme colors and the icon that a segment group of that
 * kind is drawn with. Both are composable extension properties, so they can only be read during
 * composition and follow the theme in effect there. Each property uses the same five-way when
 * without an else branch, so a new Kind fails to compile until it gets a branch in both.
 */
package com.draviria.android.feature.itinerary.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.itinerary.api.SegmentGroup
import com.draviria.android.feature.itinerary.ui.foundations.NeutralFeatureColors
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.FeatureColors

internal val SegmentGroup.Kind.colors: FeatureColors
    /**
     * Composable because OrbitTheme.colors is read from the current composition.
     */
    @Composable
    get() {
        return when (this) {
            is SegmentGroup.Kind.Info -> OrbitTheme.colors.info
            is SegmentGroup.Kind.Neutral -> NeutralFeatureColors
            is SegmentGroup.Kind.Warning -> OrbitTheme.colors.warning
            is SegmentGroup.Kind.Success -> OrbitTheme.colors.success
            is SegmentGroup.Kind.Critical -> OrbitTheme.colors.critical
        }
    }

internal val SegmentGroup.Kind.iconPainter: Painter
    @Composable
    get() {
        return when (this) {
            is SegmentGroup.Kind.Info -> Icons.InformationCircle
            is SegmentGroup.Kind.Neutral -> Icons.InformationCircle
            is SegmentGroup.Kind.Warning -> Icons.Alert
            is SegmentGroup.Kind.Success -> Icons.CheckCircle
            is SegmentGroup.Kind.Critical -> Icons.AlertCircle
        }
    }
