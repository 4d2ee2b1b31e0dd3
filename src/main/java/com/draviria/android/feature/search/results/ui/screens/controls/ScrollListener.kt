/*
 * Watches a LazyListState's layout and reports a smoothed scroll direction. Each layout change is
 * compared with the previous first visible item's index and offset to give one sample. The last 20
 * samples are kept, and the callback fires only when one direction dominates them. Up is also
 * reported whenever the list sits at its very top.
 */
package com.draviria.android.feature.search.results.ui.screens.controls

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
internal fun ScrollListener(
    listState: LazyListState,
    onScroll: (direction: ScrollDirection) -> Unit,
) {
    // Position of the first visible item at the previous layout, used as the baseline for the next
    // sample.
    val lastIndex = remember { mutableIntStateOf(0) }
    val lastOffset = remember { mutableIntStateOf(0) }

    val directions = remember { mutableStateListOf<ScrollDirection>() }

    LaunchedEffect(key1 = listState) {
        snapshotFlow {
            listState.layoutInfo
        }.collect { snapshot ->
            val first = snapshot.visibleItemsInfo.firstOrNull() ?: return@collect

            // At the exact top, Up is reported at once, bypassing the sample window, and the
            // stored baseline is left unchanged.
            if (first.index == 0 && first.offset == 0) {
                onScroll(ScrollDirection.Up)
                return@collect
            }

            val newDirection = calculateNewDirection(first.index, lastIndex.intValue, first.offset, lastOffset.intValue)

            lastIndex.intValue = first.index
            lastOffset.intValue = first.offset

            if (newDirection == null) {
                return@collect
            }

            // Keep only the most recent 20 direction samples.
            directions.add(newDirection)
            if (directions.size > 20) {
                directions.removeAt(0)
            }

            findMainDirection(directions)?.let {
                onScroll(it)
            }
        }
    }
}

/**
 * An index change outranks an offset change. For the same item, a smaller offset means scrolling
 * Down, so offset -40 after -10 gives Down.
 */
private fun calculateNewDirection(newIndex: Int, lastIndex: Int, newOffset: Int, lastOffset: Int): ScrollDirection? =
    when {
        newIndex > lastIndex -> ScrollDirection.Down
        newIndex < lastIndex -> ScrollDirection.Up
        newOffset < lastOffset -> ScrollDirection.Down
        newOffset > lastOffset -> ScrollDirection.Up
        else -> null
    }

// A direction wins only once it occurs in more than 15 of the samples.
private fun findMainDirection(list: List<ScrollDirection>): ScrollDirection? {
    val down = list.count { it == ScrollDirection.Down }
    val up = list.count { it == ScrollDirection.Up }

    // At most 20 samples are kept, so both counts can never exceed 15 together. For example, 16
    // Down and 4 Up gives Down, but 15 and 5 gives null.
    return when {
        down > 15 -> ScrollDirection.Down
        up > 15 -> ScrollDirection.Up
        else -> null
    }
}
