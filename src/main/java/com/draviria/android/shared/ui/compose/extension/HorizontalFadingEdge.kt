package com.draviria.android.shared.ui.compose.extension

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme

/**
 * Fades the start edge of a horizontally scrolled content while it is scrolled away from its
 * start, and the end edge while more of it lies beyond the end.
 */
fun Modifier.horizontalFadingEdge(
    scrollState: ScrollState,
    width: Dp = 16.dp,
    color: Color = Color.Unspecified,
): Modifier = composed {
    val actualColor = if (color == Color.Unspecified) OrbitTheme.colors.surface.main else color
    val transparent = actualColor.copy(alpha = 0f)
    drawWithContent {
        drawContent()
        val edge = width.toPx().coerceAtMost(size.width / 2)
        if (scrollState.value > 0) {
            drawRect(Brush.horizontalGradient(listOf(actualColor, transparent), 0f, edge), Offset.Zero, Size(edge, size.height))
        }
        if (scrollState.value < scrollState.maxValue) {
            val start = size.width - edge
            drawRect(Brush.horizontalGradient(listOf(transparent, actualColor), start, size.width), Offset(start, 0f), Size(edge, size.height))
        }
    }
}
