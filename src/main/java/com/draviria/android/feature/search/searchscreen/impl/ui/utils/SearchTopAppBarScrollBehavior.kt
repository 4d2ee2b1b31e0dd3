package com.draviria.android.feature.search.searchscreen.impl.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.controls.TopAppBarState

/**
 * The search screen's top bar (message and tabs) collapses as the form scrolls up and comes back
 * as soon as it scrolls down, down to the limit its layout sets in the state.
 */
class SearchTopAppBarScrollBehavior(override val state: TopAppBarState) : TopAppBarScrollBehavior {
    override val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val previous = state.heightOffset
            state.heightOffset = previous + available.y
            return Offset(0f, state.heightOffset - previous)
        }
    }
}
