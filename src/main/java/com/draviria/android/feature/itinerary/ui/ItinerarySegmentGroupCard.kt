/*
 * Draws a full-width card around a segment group's content, themed by the group's kind when there
 * is one. The kind's colour pair sets the border, a header row with the kind's icon and title, and
 * a composition local that the content reads for its highlight background. With a null kind the
 * card has no border or header, and the local stays Color.Unspecified.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.itinerary.api.SegmentGroup
import com.draviria.android.feature.itinerary.ui.extensions.colors
import com.draviria.android.feature.itinerary.ui.extensions.iconPainter
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

/** Background of the highlighted texts of the card the content sits in. */
internal val LocalItineraryCardHighlight = staticCompositionLocalOf { Color.Unspecified }

/**
 * A card holding a group's segments. A group with a [kind] gets a header in the kind's colours with
 * its icon and title, a border of the same colour, and its texts highlight in the kind's subtle colour.
 */
@Composable
internal fun ItinerarySegmentGroupCard(
    kind: SegmentGroup.Kind?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Null when kind is null, and every themed part below is skipped in that case.
    val colors = kind?.colors
    SurfaceCard(
        modifier = Modifier.fillMaxWidth(),
        border = colors?.let { BorderStroke(1.dp, it.normal) },
    ) {
        // Wraps both the header and the content, so any descendant that reads
        // LocalItineraryCardHighlight gets the kind's subtle colour. Without a kind it gets
        // Color.Unspecified rather than the value of an outer card.
        CompositionLocalProvider(LocalItineraryCardHighlight provides (colors?.subtle ?: Color.Unspecified)) {
            Column {
                // Checking both lets the compiler treat kind and colors as non-null inside the
                // header.
                if (kind != null && colors != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.subtle)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // No content description is given, because the title text beside the icon
                        // already names the kind.
                        Icon(painter = kind.iconPainter, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.normal)
                        Text(text = kind.title, style = OrbitTheme.typography.bodyNormal, color = colors.normal)
                    }
                }
                // The content sits under the header in the same Column, so its ColumnScope
                // children stack below it.
                content()
            }
        }
    }
}

/**
 * Each branch reads the title of its own subclass. The when has no else, so a new kind fails to
 * compile until it gets a branch here.
 */
private val SegmentGroup.Kind.title: String
    get() = when (this) {
        is SegmentGroup.Kind.Info -> title
        is SegmentGroup.Kind.Success -> title
        is SegmentGroup.Kind.Warning -> title
        is SegmentGroup.Kind.Critical -> title
        is SegmentGroup.Kind.Neutral -> title
    }
