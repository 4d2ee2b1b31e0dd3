/*
 * Renders the search top bar, which slides its content upward as the shared scroll state's height
 * offset becomes more negative, whether the offset is changed by the caller's scroll behavior or
 * by dragging the bar itself. SearchTopAppBar measures the tab row and the top system bar inset
 * and passes their sum to scrollBehaviorLayout. scrollBehaviorLayout writes the offset limit into
 * the scroll state and sizes and shifts the content from the current offset. The bar gains
 * elevation once it is fully collapsed.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.screens.controls

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

import com.draviria.android.feature.search.searchscreen.impl.ui.screens.GtmAnimatedMessage

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior

import kotlin.math.roundToInt

@Composable
fun SearchTopAppBar(
    onTabChange: (SearchTab) -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    selectedTab: SearchTab,
) {
    // Derived state makes readers recompose only when the fully collapsed flag flips, not on every
    // fractional change.
    val isCollapsed = remember {
        derivedStateOf { scrollBehavior.state.collapsedFraction >= 1f }
    }
    // A drag delta is added to the offset, so dragging up, which gives a negative delta, collapses
    // the bar.
    val draggableState = rememberDraggableState { delta ->
        scrollBehavior.state.heightOffset += delta
    }
    Surface(
        modifier = Modifier.draggable(state = draggableState, orientation = Orientation.Vertical),
        elevation = if (isCollapsed.value) {
            OrbitTheme.elevations.level1
        } else {
            OrbitTheme.elevations.none
        },
    ) {
        val systemBarHeight = WindowInsets.systemBars.getTop(LocalDensity.current)
        // Starts at 0, so the first layout keeps only the system bar inset visible until
        // onSizeChanged reports the real height and triggers recomposition.
        var searchTabRowHeight by remember { mutableIntStateOf(0) }
        Box(
            modifier = Modifier
                .scrollBehaviorLayout(searchTabRowHeight + systemBarHeight, scrollBehavior)
                .statusBarsPadding()
                .windowInsetsPadding(
                    WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal),
                ),
            contentAlignment = Alignment.BottomStart,
        ) {
            GtmAnimatedMessage()
            SearchTabRow(
                selectedTab = selectedTab,
                onTabChange = onTabChange,
                modifier = Modifier.onSizeChanged { size ->
                    searchTabRowHeight = size.height
                },
            )
        }
    }
}

/**
 * Clips the content and shrinks its height by the scroll behavior's height offset,
 * always keeping at least [searchTabRowHeight] visible at the bottom.
 */
fun Modifier.scrollBehaviorLayout(searchTabRowHeight: Int, scrollBehavior: TopAppBarScrollBehavior): Modifier {
    return this
        .clipToBounds()
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // The limit lets the offset hide the whole measured content except the minimum; for
            // example, a content height of 300 and a minimum of 100 give a limit of -200.
            val heightOffsetLimit = -placeable.height.toFloat()
            scrollBehavior.state.heightOffsetLimit = heightOffsetLimit + searchTabRowHeight
            // With an offset of -120, the height is 300 - 120 = 180.
            val height = placeable.height + scrollBehavior.state.heightOffset.roundToInt()
            layout(placeable.width, height.coerceAtLeast(searchTabRowHeight)) {
                // Placing at y = -120 pushes the top 120 px above the box, where clipToBounds
                // hides them, while the bottom-aligned tab row stays visible.
                placeable.place(0, height - placeable.height)
            }
        }
}
