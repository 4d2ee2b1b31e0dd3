/*
 * Shows the travel search "no results" screen, with an optional clear-filters button and groups of
 * alternative searches. The stateful NoResultsWidget gets a NoResultsViewModel from Koin, bound to
 * the given ResultsStateEngine. It draws nothing until the view model's state is Loaded, then
 * hands that state and the view model's callbacks to the stateless overload. The view model's
 * navigation actions are routed by NoResultsNavigationActionHandler, either to the hosting
 * TravelResultsActivity or back into the engine.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.filtertags.api.di.ResultsType
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.activity.TravelResultsActivity
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel.Suggestion
import com.draviria.android.feature.search.results.ui.noresults.NoResultsViewModel.UiState.Loaded
import com.draviria.android.feature.search.results.ui.noresults.screens.controls.FromPrice
import com.draviria.android.feature.search.results.ui.noresults.screens.controls.FromPriceMeasurementLayout
import com.draviria.android.feature.search.results.ui.noresults.screens.controls.NoResultsSuggestion
import com.draviria.android.feature.search.results.ui.noresults.screens.controls.SeparatorWithText
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun NoResultsWidget(
    resultsStateEngine: ResultsStateEngine
) {
    // The engine is passed as a Koin parameter, so the view model works on the same engine that
    // this screen later writes cleared travel params into.
    val viewModel = koinViewModel<NoResultsViewModel>(parameters = { parametersOf(resultsStateEngine) })
    // Collection runs only while the lifecycle is at least STARTED. Any state other than Loaded
    // leaves the screen blank.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    if (state is Loaded) {
        // The handler and the display effect sit inside the Loaded branch, so navigation actions
        // are only handled while this branch is composed.
        NoResultsNavigationActionHandler(viewModel, resultsStateEngine)
        // With the Unit key, the effect runs once each time the Loaded branch enters composition.
        // If the state leaves Loaded and comes back, onScreenDisplay is called again.
        LaunchedEffect(Unit) {
            viewModel.onScreenDisplay()
        }

        NoResultsWidget(
            uiState = state,
            onClearFiltersButtonClick = viewModel::onClearFiltersButtonClick,
            onSuggestionClick = viewModel::onOnSuggestionClick
        )
    }
}

/**
 * The stateless overload takes only the Loaded state and two callbacks, so it can be composed
 * without a view model or engine.
 */
@Composable
internal fun NoResultsWidget(
    uiState: Loaded,
    onClearFiltersButtonClick: () -> Unit,
    onSuggestionClick: (Suggestion) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(OrbitTheme.colors.surface.subtle)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The width reported for a FromPrice showing uiState.maxPrice is passed down to every
        // suggestion row as its price field width.
        FromPriceMeasurementLayout(
            width = { FromPrice(uiState.maxPrice) },
            content = { width ->
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    EmptyState(
                        illustration = Illustrations.NoResults,
                        title = stringResource(id = R.string.mobile_search_rests_no_results_with_alternatives_header),
                        modifier = Modifier.testTag("NoResultsTag"),
                        description = stringResource(id = R.string.mobile_search_rests_no_results_with_alternatives_text)
                    ) {
                        // The clear-filters button appears only when filters are active.
                        if (uiState.isFiltersActive) {
                            ButtonClearFilters(onClearFiltersButtonClick)
                        }
                    }
                    if (uiState.showSuggestions) {
                        // The separator's text is shown only when filters are active, which is the
                        // same case in which the clear-filters button above it is shown.
                        SeparatorWithText(
                            isTextVisible = uiState.isFiltersActive,
                            backgroundColor = OrbitTheme.colors.surface.subtle
                        )
                    }
                    if (uiState.showSuggestions) {
                        Suggestions(
                            uiState = uiState,
                            onClick = onSuggestionClick,
                            fromPriceWidth = width
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun NoResultsNavigationActionHandler(
    viewModel: NoResultsViewModel,
    resultsStateEngine: ResultsStateEngine
) {
    val context = LocalContext.current
    // The screen must be hosted in a TravelResultsActivity. Any other activity makes this cast
    // throw.
    val activity = context.requireActivity() as TravelResultsActivity
    viewModel.navigationAction.NavigationEffect {
        when (it) {
            is NoResultsViewModel.NavigationAction.ShowSuggestedResults -> {
                // Suggested searches always open as Classic results in the hosting activity.
                activity.showNextResults(it.travelParams, ResultsType.Classic)
            }
            is NoResultsViewModel.NavigationAction.ClearFilters -> {
                // Clearing filters does not navigate. It replaces the engine's travel params with
                // the ones carried by the action.
                resultsStateEngine.travelParams = it.travelParams
            }
        }
    }
}

/**
 * Draws one titled group of suggestions in a column, with 8dp spacing between the title and each
 * row.
 */
@Composable
private fun SuggestionList(title: String, suggestions: ImmutableList<Suggestion>, onClick: (Suggestion) -> Unit, fromPriceWidth: Dp) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp),
            style = OrbitTheme.typography.title3
        )
        // Every row gets the same click callback and the same price width. The callback receives
        // the clicked Suggestion, so the view model can tell the rows apart.
        for (suggestion in suggestions) {
            NoResultsSuggestion(
                suggestion = suggestion,
                onClick = onClick,
                priceFieldWidth = fromPriceWidth
            )
        }
    }
}

@Composable
private fun Suggestions(
    uiState: Loaded,
    onClick: (Suggestion) -> Unit,
    fromPriceWidth: Dp
) {
    // The groups are drawn in a fixed order: other dates, then departure cities, then arrival
    // cities. Each group is guarded by its own flag, so any mix of the three can appear.
    if (uiState.showOtherDays) {
        SuggestionList(
            stringResource(R.string.mobile_search_rests_no_results_with_alternatives_search_other_dates),
            uiState.searchOtherDays,
            onClick,
            fromPriceWidth
        )
    }
    if (uiState.showDepartureCities) {
        SuggestionList(
            stringResource(R.string.mobile_search_rests_no_results_with_alternatives_change_departure_city),
            uiState.changeDepartureCities,
            onClick,
            fromPriceWidth
        )
    }
    if (uiState.showArrivalCities) {
        SuggestionList(
            stringResource(R.string.mobile_search_rests_no_results_with_alternatives_change_arrival_city),
            uiState.changeArrivalCities,
            onClick,
            fromPriceWidth
        )
    }
}

@Composable
internal fun ButtonClearFilters(onClick: () -> Unit) {
    // The testTag and fillMaxWidth let UI tests find the button and stretch it across the
    // empty-state area. The bottom padding keeps it off the separator below.
    ButtonPrimarySubtle(
        onClick = { onClick() },
        modifier = Modifier
            .testTag(tag = "ClearFiltersButton")
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        Text(text = stringResource(id = R.string.filters_button_state_clear_filters))
    }
}
