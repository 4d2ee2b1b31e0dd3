/*
 * Shows carrier logos as a row of small circular images that partly overlap. CarrierLogos emits
 * one 24dp image per URL, with a border and a circular clip, into OverlappingRow. OverlappingRow
 * uses a custom measure policy that starts each child a fraction of the previous child's width to
 * the right of it. Later children are placed after earlier ones, so they draw over them.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kiwi.orbit.compose.ui.OrbitTheme
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun CarrierLogos(carrierLogosUrls: ImmutableSet<String>) {
    // This check is required. The measure policy reads placeables[0] and calls maxOf, and both
    // throw on an empty list, so the row must never be composed with no children.
    if (carrierLogosUrls.isNotEmpty()) {
        OverlappingRow(overlapFactor = 0.8f) {
            carrierLogosUrls.forEach { carrierLogoUrl ->
                AsyncImage(
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .border(
                            width = 1.dp,
                            color = OrbitTheme.colors.surface.normalAlt,
                            shape = CircleShape
                        )
                        .clip(CircleShape),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(carrierLogoUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

@Composable
private fun OverlappingRow(
    modifier: Modifier = Modifier,
    overlapFactor: Float = 0.5f,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        measurePolicy = overlappingRowMeasurePolicy(overlapFactor),
        modifier = modifier
    )
}

/**
 * Each child is measured with the row's own incoming constraints, unchanged, and is placed at y =
 * 0. The row's height is the height of its tallest child.
 */
private fun overlappingRowMeasurePolicy(overlapFactor: Float) =
    MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }

        val maxHeight = placeables
            .maxOf { it.height }

        val overlappingWidth =
            placeables.subList(1, placeables.size).sumOf { it.width }

        // Worked example: three 24-pixel logos with overlapFactor 0.8. overlappingWidth is 48, and
        // width is 48 × 0.8 + 24 = 62.4, which is truncated to 62 in layout.
        val width = (overlappingWidth * overlapFactor) + placeables[0].width

        // Each item starts after a fraction (overlapFactor) of the previous item's width.
        layout(width.toInt(), maxHeight) {
            var positionX = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(positionX, 0)
                // The step is truncated separately for each item, so 24 × 0.8 gives 19. The logos
                // start at 0, 19 and 38, and the last one ends at 62, which matches the measured
                // width.
                positionX += (placeable.width * overlapFactor).toInt()
            }
        }
    }
