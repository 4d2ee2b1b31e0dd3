/*
 * Draws a fixed-height destination photo, loaded from a URL, with a darkening gradient over it. A
 * Box sized to backgroundImageHeight stacks the cropped image and then a full-size overlay whose
 * gradient runs from transparent at the top to black at the bottom, at 90% opacity. The
 * placeholder and the error drawable are the same illustration, so a slow or failed load still
 * fills the area.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kiwi.orbit.compose.illustrations.R as IllustrationsR

/**
 * Used both for the outer Box and for the image, so the two always have the same height.
 */
val backgroundImageHeight = 295.dp

@Composable
fun BackgroundImage(
    destinationImageUrl: String,
) {
    Box(
        modifier = Modifier.requiredHeight(backgroundImageHeight),
    ) {
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(backgroundImageHeight),
            model = ImageRequest.Builder(LocalContext.current)
                .data(destinationImageUrl)
                .placeholder(IllustrationsR.drawable.il_orbit_placeholder_destination)
                .error(IllustrationsR.drawable.il_orbit_placeholder_destination)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Drawn after the image, so it sits on top. matchParentSize makes it cover the Box without
        // taking part in the Box's own measurement.
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(0.9f)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent, Color.Black
                        )
                    )
                )
        )
    }
}
