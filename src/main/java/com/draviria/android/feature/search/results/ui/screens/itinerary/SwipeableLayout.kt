/*
 * Builds a horizontal swipe-to-act row: a foreground slides over a background that stays fixed at
 * the end edge, and onSwipe fires once the drag settles fully open. An anchored-draggable state
 * holds the drag offset. onSizeChanged sets its two anchors from the measured width, and the
 * foreground's offset reads that offset during placement. A LaunchedEffect watches the settled
 * value and triggers the callback.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableLayout(
    background: @Composable (Modifier) -> Unit,
    foreground: @Composable (Modifier) -> Unit,
    onSwipe: () -> Unit
) {
    val density = LocalDensity.current
    // The state is remembered with no keys, so it survives recomposition, and the velocity lambda
    // keeps the density from the first composition. With a 1000px row, a release past 500px
    // settles at On, unless a fling faster than 125dp per second decides the direction.
    val swipeState = remember {
        AnchoredDraggableState(
            initialValue = SwipeState.Off,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // This is keyed on the settled value, so it restarts on each change but calls onSwipe only
    // when the value becomes On.
    LaunchedEffect(swipeState.currentValue) {
        if (swipeState.currentValue == SwipeState.On) {
            onSwipe()
        }
    }

    // reverseDirection is on in left-to-right layouts, so a leftward drag increases the offset
    // toward the On anchor.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                // The anchors follow the row's width: for a 1000px row, Off is at 0 and On is at
                // 1000, so a full swipe moves the foreground across the whole row.
                val endX = it.width.toFloat()
                swipeState.updateAnchors(
                    DraggableAnchors {
                        SwipeState.Off at 0f
                        SwipeState.On at endX
                    }
                )
            }
            .background(OrbitTheme.colors.info.normal)
            .anchoredDraggable(
                state = swipeState,
                orientation = Orientation.Horizontal,
                reverseDirection = LocalLayoutDirection.current == LayoutDirection.Ltr
            )
    ) {
        // The background is drawn first, so the foreground covers it. It is pinned to the end edge
        // with 32dp padding and shows as the foreground slides away.
        background(
            Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 32.dp),
        )
        foreground(
            Modifier
                .offset {
                    // The offset is read in the placement lambda, so dragging moves the foreground
                    // without recomposing it. Negating it moves the foreground toward the start
                    // edge.
                    val offset = swipeState.requireOffset()
                    IntOffset(-offset.roundToInt(), 0)
                }
        )
    }
}
