/*
 * Shows search results inside an Orbit Scaffold, with a header in the top bar and a body chosen by
 * the view model's current screen type. The screen type and loading progress come from view model
 * flows, which are collected only while the lifecycle is at least started. The header and body
 * share one toast host and the view model's resultsStateEngine. Scrolling in the body sets a local
 * collapsed flag that the header reads. A fragment result from the parent fragment manager can ask
 * the view model to refresh.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.results.ui.screens.controls.RateAttemptHandler
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollDirection
import com.draviria.android.feature.search.results.ui.screens.header.ResultsHeader
import com.draviria.android.feature.search.results.ui.viewmodel.MainResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.rememberToastHostState

import org.koin.androidx.compose.koinViewModel

/**
 * Builds the whole results screen and wires view model callbacks into the header and the body.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MainResultsScreen(
    feedbackResultLifecycleRegistry: LifecycleRegistry,
    childFragmentManager: FragmentManager,
    parentFragmentManager: FragmentManager,
    supportFragmentManager: FragmentManager,
    onNavigateUp: () -> Unit,
) {
    // One toast host serves both the top bar and the content, so toasts from either appear in the
    // same place.
    val toastHostState = rememberToastHostState()
    val viewModel = koinViewModel<MainResultsViewModel>()
    val screenType by viewModel.screenType.collectAsStateWithLifecycle()
    val loadingProgress by viewModel.loadingState.collectAsStateWithLifecycle()
    // Calls onDisplay each time the lifecycle reaches RESUMED, so returning from another screen
    // triggers it again. The empty pause block is there because the API needs one.
    LifecycleResumeEffect(viewModel) {
        viewModel.onDisplay()
        onPauseOrDispose {}
    }
    // Registered before the Scaffold so that a refresh result can reach the view model whichever
    // body is showing.
    RefreshResultsListener(parentFragmentManager, viewModel::refresh)
    RateAttemptHandler(childFragmentManager)
    // Starts expanded and survives recomposition. A scroll Down collapses it, and any other
    // direction expands it again.
    var headerCollapsed by remember { mutableStateOf(false) }
    // testTagsAsResourceId exposes the test tag below as a resource id, so UI automation outside
    // Compose can find the screen.
    Scaffold(
        modifier =
            Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("MainResultsScreenTag"),
        topBar = {
            ResultsHeader(
                headerCollapsed = headerCollapsed,
                loadingState = loadingProgress,
                resultsStateEngine = viewModel.resultsStateEngine,
                onNavigateUp = onNavigateUp,
                toastHostState = toastHostState,
            )
        },
        backgroundColor = OrbitTheme.colors.surface.subtle,
        toastHostState = toastHostState,
        content = {
            Content(
                contentPadding = it,
                feedbackResultLifecycleRegistry = feedbackResultLifecycleRegistry,
                resultsStateEngine = viewModel.resultsStateEngine,
                screenType = screenType,
                supportFragmentManager = supportFragmentManager,
                toastHostState = toastHostState,
                onTryAgainClick = viewModel::onTryAgainClick,
                onNextPageRequired = viewModel::onEdgeScroll,
                onScroll = { direction -> headerCollapsed = direction == ScrollDirection.Down },
            )
        },
    )
}

/**
 * Picks the results body for the current screen type and passes the same padding and callbacks to
 * each branch.
 */
@Composable
private fun Content(
    contentPadding: PaddingValues,
    feedbackResultLifecycleRegistry: LifecycleRegistry,
    resultsStateEngine: ResultsStateEngine,
    screenType: MainResultsViewModel.ScreenType,
    supportFragmentManager: FragmentManager,
    toastHostState: ToastHostState,
    onTryAgainClick: () -> Unit,
    onNextPageRequired: () -> Unit,
    onScroll: (direction: ScrollDirection) -> Unit,
) {
    // Only the Classic branch receives the fragment managers, feedback registry and toast host.
    // The Aggregated branch needs just the engine and the callbacks.
    when (screenType) {
        is MainResultsViewModel.ScreenType.Classic ->
            ClassicResultsScreen(
                arguments = screenType.arguments,
                contentPadding = contentPadding,
                feedbackResultLifecycleRegistry = feedbackResultLifecycleRegistry,
                resultsStateEngine = resultsStateEngine,
                supportFragmentManager = supportFragmentManager,
                toastHostState = toastHostState,
                onErrorClick = onTryAgainClick,
                onNextPageRequired = onNextPageRequired,
                onScroll = onScroll,
            )

        is MainResultsViewModel.ScreenType.Aggregated ->
            AggregatedResultsScreen(
                arguments = screenType.arguments,
                contentPadding = contentPadding,
                resultsStateEngine = resultsStateEngine,
                onErrorClick = onTryAgainClick,
                onNextPageRequired = onNextPageRequired,
                onScroll = onScroll,
            )

        // Loading is matched by equality rather than by type, and it shows placeholder rows inside
        // the Scaffold padding.
        MainResultsViewModel.ScreenType.Loading ->
            Column(
                modifier = Modifier.padding(paddingValues = contentPadding),
            ) {
                LoadingClassicListWidget()
            }

        else -> Unit
    }
}

/**
 * Listens for a refresh request sent as a fragment result under a fixed key and forwards it to
 * onRefresh.
 */
@Composable
private fun RefreshResultsListener(
    fragmentManager: FragmentManager,
    onRefresh: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the fragment manager, so the listener is set up again only when a different manager
    // is passed in.
    LaunchedEffect(fragmentManager) {
        // Tied to the composition's lifecycle owner, so results arrive only while it is at least
        // started. The listener is removed when that owner is destroyed.
        fragmentManager.setFragmentResultListener("refresh_results_key", lifecycleOwner) { _, bundle ->
            val refresh = bundle.getBoolean("refresh_results")
            // getBoolean returns false when the key is absent, so a bundle without the flag does
            // not refresh.
            if (refresh) onRefresh()
        }
    }
}
