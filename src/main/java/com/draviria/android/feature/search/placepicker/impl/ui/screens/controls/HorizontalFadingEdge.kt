/*
 * Draws a fading gradient over the left and right edges of a horizontally scrolling lazy list, on
 * top of its content, to show that more items lie past the viewport. On each draw pass the
 * modifier reads the list state's layout info. It asks calculateLeftWeight and
 * calculateRightWeight for a factor per side, capped at 1, and multiplies it by the gradient width
 * in pixels. Past the list's ends a side gets the full width. At the ends the fade shrinks with
 * how far the first or last item sticks out of the viewport. Both helpers need a non-empty visible
 * item list, which the modifier checks first.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens.controls

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kotlin.math.abs

fun Modifier.horizontalFadingEdge(
    state: LazyListState,
    itemCount: Int,
    width: Dp = 16.dp,
    color: Color = Color.Unspecified,
): Modifier = composed {
    val actualColor = if (color == Color.Unspecified) OrbitTheme.colors.surface.main else color
    // The fade runs from the opaque color at the edge to fully transparent inward.
    val colors = listOf(actualColor, actualColor.copy(alpha = 0.0f))
    val gradientWidth = with(LocalDensity.current) {
        width.toPx()
    }

    drawWithContent {
        // The content is drawn first, so the gradient rectangles are painted over it.
        drawContent()

        // Both helpers call first() or last() on the visible items, and those throw on an empty
        // list.
        if (state.layoutInfo.visibleItemsInfo.isEmpty()) return@drawWithContent

        val leftWeight = calculateLeftWeight(state.layoutInfo, gradientWidth)
        val rightWeight = calculateRightWeight(state.layoutInfo, gradientWidth, itemCount)

        // For example, a weight of 0.5 with a 16dp width at density 2 (32px) gives a 16px fade.
        val leftFadeInPx = leftWeight * gradientWidth
        val rightFadeInPx = gradientWidth * rightWeight

        if (leftFadeInPx > 0f) {
            drawRect(
                brush = Brush.horizontalGradient(
                    colors,
                    0f,
                    leftFadeInPx,
                ),
                size = Size(
                    leftFadeInPx,
                    size.height,
                ),
            )
        }

        if (rightFadeInPx > 0f) {
            drawRect(
                brush = Brush.horizontalGradient(
                    colors,
                    size.width,
                    size.width - rightFadeInPx,
                ),
                topLeft = Offset(
                    size.width - rightFadeInPx,
                    0f,
                ),
                size = Size(rightFadeInPx, size.height),
            )
        }
    }
}

/**
 * The weight is 1 unless item 0 is the first visible item. In that case it is the absolute offset
 * of item 0 divided by the gradient width, so an offset of -8 with a width of 32 gives 0.25.
 */
internal fun calculateLeftWeight(layoutInfo: LazyListLayoutInfo, gradientWidth: Float): Float {
    val firstItem = layoutInfo.visibleItemsInfo.first()
    return when {
        firstItem.index > 0 -> 1f
        firstItem.offset >= layoutInfo.viewportStartOffset -> 0f
        firstItem.offset < layoutInfo.viewportStartOffset -> abs(firstItem.offset) / gradientWidth
        else -> 1f
    }.coerceAtMost(1f)
}

/**
 * The weight is 1 while the last visible index is below itemCount - 1, so itemCount must match the
 * list. Otherwise it is the part of the last item past the viewport end divided by the width: with
 * an end of 300, an offset of 280 and a size of 40, 20 of 32 gives 0.625.
 */
internal fun calculateRightWeight(layoutInfo: LazyListLayoutInfo, gradientWidth: Float, itemCount: Int): Float {
    val lastItem = layoutInfo.visibleItemsInfo.last()
    return when {
        lastItem.index < itemCount - 1 -> 1f
        lastItem.offset + lastItem.size <= layoutInfo.viewportEndOffset -> 0f
        lastItem.offset + lastItem.size > layoutInfo.viewportEndOffset -> {
            val inside = layoutInfo.viewportEndOffset - lastItem.offset
            abs(lastItem.size - inside) / gradientWidth
        }
        else -> 1f
    }.coerceAtMost(1f)
}
