/*
 * Smoothly scrolls a LazyListState to the position carried by a navigation action. The action must
 * be a ScrollToPosition, or the cast throws ClassCastException.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel

private suspend fun ScrollToNavigationPosition(
    listState: LazyListState,
    action: ClassicResultsViewModel.NavigationAction
) {
    val position = (action as ClassicResultsViewModel.NavigationAction.ScrollToPosition).position
    listState.animateScrollToItem(position)
}
