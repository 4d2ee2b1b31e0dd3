/*
 * Shows aggregated search results and switches between a loading placeholder, a result list and an
 * error view according to the view model's UI state. The view model comes from Koin, built with
 * the screen arguments and the shared results state engine, and its state is collected in a
 * lifecycle-aware way. Destination clicks go to the view model. Paging, scroll and error-retry
 * events go back to the caller. Navigation actions from the view model are turned into calls on
 * the hosting TravelResultsActivity.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.results.ui.activity.TravelResultsActivity
import com.draviria.android.feature.search.results.ui.screens.controls.Error
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollDirection
import com.draviria.android.feature.search.results.ui.viewmodel.AggregatedResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.travelitinerary.domain.AggregatedItinerary
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun AggregatedResultsScreen(
    arguments: AggregatedResultsViewModel.Arguments,
    contentPadding: PaddingValues,
    resultsStateEngine: ResultsStateEngine,
    onErrorClick: () -> Unit,
    onNextPageRequired: () -> Unit,
    onScroll: (ScrollDirection) -> Unit
) {
    // Koin passes the arguments and engine through parametersOf when it creates the view model, so
    // later recompositions with different arguments reuse the instance already in the store.
    val model: AggregatedResultsViewModel =
        koinViewModel<AggregatedResultsViewModel> { parametersOf(arguments, resultsStateEngine) }
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // content below.
    val state by model.uiState.collectAsStateWithLifecycle()

    NavigationActionHandler(model)

    Column(
        modifier = Modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Content(
            state = state,
            onDestinationClick = model::onDestinationClick,
            onErrorClick = onErrorClick,
            onNextPageRequired = onNextPageRequired,
            onScroll = onScroll
        )
    }
}

@Composable
private fun Content(
    state: AggregatedResultsViewModel.UiState,
    onDestinationClick: (AggregatedItinerary, Int) -> Unit,
    onErrorClick: () -> Unit,
    onNextPageRequired: () -> Unit,
    onScroll: (direction: ScrollDirection) -> Unit
) {
    // Loading is compared by equality, while Loaded and Error are checked by type so their fields
    // can be read after the smart cast; any other state renders nothing.
    when {
        state == AggregatedResultsViewModel.UiState.Loading -> {
            LoadingAggregatedListWidget()
        }

        state is AggregatedResultsViewModel.UiState.Loaded -> {
            AggregatedListWidget(
                itineraries = state.itineraries,
                numberOfResults = state.numberOfResults,
                onClick = onDestinationClick,
                onNextPageRequired = onNextPageRequired,
                onScroll = onScroll
            )
        }

        state is AggregatedResultsViewModel.UiState.Error -> {
            // Retry goes to the caller instead of the view model, and nothing is reported when the
            // error is shown.
            Error(
                type = state.type,
                onClick = { onErrorClick() },
                onScreenDisplay = {}
            )
        }
    }
}

@Composable
private fun NavigationActionHandler(model: AggregatedResultsViewModel) {
    // The host must be a TravelResultsActivity; any other activity makes this cast throw
    // ClassCastException.
    val activity: TravelResultsActivity =
        LocalContext.current.requireActivity() as TravelResultsActivity

    // Only ShowClassicResults is acted on, and other action types are ignored; its travel params
    // are reopened with the Classic results type.
    NavigationEffect(model.navigationAction) { navigationAction ->
        if (navigationAction is AggregatedResultsViewModel.NavigationAction.ShowClassicResults) {
            activity.showNextResults(
                travelParams = navigationAction.travelParams,
                resultsType = ResultsType.Classic
            )
        }
    }
}
