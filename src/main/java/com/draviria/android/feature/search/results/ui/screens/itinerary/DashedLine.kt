/*
 * Draws a full-width, 1dp-high dotted horizontal line in the theme's normal surface colour, using
 * a dash path effect on a single stroked line.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme

@Composable
internal fun DashedLine() {
    val color = OrbitTheme.colors.surface.normal
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        onDraw = remember(color) {
            {
                // The dash and the gap are both 3dp, but round caps add half the stroke width at
                // each end, so at 1dp height each dash spans about 4dp and each gap about 2dp.
                val dotDashLength = 3.dp.toPx()

                // The line sits at the vertical centre and its stroke is as wide as the canvas is
                // tall, so it fills the 1dp height exactly.
                drawLine(
                    color = color,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2),
                    strokeWidth = size.height,
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(dotDashLength, dotDashLength),
                    ),
                )
            }
        },
    )
}
