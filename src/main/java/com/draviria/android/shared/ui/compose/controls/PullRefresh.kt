/*
 * Wraps Material's experimental pull-refresh so callers need no ExperimentalMaterialApi opt-in.
 * The state and the modifier pass straight through to Material. The indicator is placed at the top
 * centre of the enclosing Box and coloured from the current Orbit theme. The same state object
 * must go to both pullRefresh and PullRefreshIndicator for the gesture to drive the indicator.
 */
package com.draviria.android.shared.ui.compose.controls

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kiwi.orbit.compose.ui.OrbitTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator as MaterialPullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh as materialPullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState as materialRememberPullRefreshState

/**
 * Pull-to-refresh in the app's colours: the state, the gesture on the scrolling container and the indicator
 * drawn at the top of the content (below [PaddingValues] top padding, e.g. a top bar).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
    materialRememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)

/**
 * Goes on the container whose nested scrolling should trigger the refresh. onRefresh is taken from
 * the state.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.pullRefresh(state: PullRefreshState): Modifier = materialPullRefresh(state)

/**
 * Usable only inside a Box, because it positions itself with BoxScope.align.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Only the top of contentPadding is used. For example, a 56 dp top bar in the padding puts the
    // indicator 56 dp down, and horizontal and bottom values are ignored.
    MaterialPullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = contentPadding.calculateTopPadding()),
        backgroundColor = OrbitTheme.colors.surface.main,
        contentColor = OrbitTheme.colors.primary.normal,
    )
}
