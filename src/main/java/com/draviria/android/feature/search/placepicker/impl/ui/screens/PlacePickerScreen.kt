/*
 * Compose screen of the place picker, driven by a PlacePickerViewModel that Koin builds with the
 * screen's arguments. It collects the visual, query and loading flows with the lifecycle and feeds
 * them to the Selection, PlaceList and Buttons controls, whose callbacks go straight back to view
 * model methods. The view model's navigation actions become effects here: asking for location
 * permission, closing, scrolling either list, or handing the result and source to saveAndClose.
 * The view model is also told when the screen is first shown and on every resume.
 */
package com.draviria.android.feature.search.placepicker.impl.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerViewModel
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerViewModel.NavigationAction
import com.draviria.android.feature.search.placepicker.impl.ui.screens.controls.Buttons
import com.draviria.android.feature.search.placepicker.impl.ui.screens.controls.PlaceList
import com.draviria.android.feature.search.placepicker.impl.ui.screens.controls.Selection
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.navigation.rememberLocationPermissionContract
import kiwi.orbit.compose.ui.controls.Surface
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The place picker: the query row with the chosen places, the suggestions or search results for it,
 * and the close and choose buttons. [saveAndClose] takes the result the view model hands back.
 */
@Composable
internal fun PlacePickerScreen(
    arguments: PlacePickerViewModel.Arguments,
    close: () -> Unit,
    saveAndClose: (PlacePickerResult, Source) -> Unit,
) {
    // The arguments reach the view model only when it is created. Koin returns the same instance
    // to later recompositions for this owner, so arguments that change afterwards do not rebuild
    // it.
    val viewModel = koinViewModel<PlacePickerViewModel> { parametersOf(arguments) }
    // Collection stops while the lifecycle is below STARTED; until it resumes, the screen keeps
    // the last value.
    val visual by viewModel.visualFlow.collectAsStateWithLifecycle()
    val query by viewModel.queryFlow.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoadingFlow.collectAsStateWithLifecycle()
    // Both list states live here rather than in the controls, so navigation actions can scroll
    // them.
    val selectionState = rememberLazyListState()
    val placesState = rememberLazyListState()

    // Only a Granted result reaches the view model; any other result is dropped.
    val permissionLauncher = rememberLauncherForActivityResult(rememberLocationPermissionContract()) { result ->
        if (result == PermissionResult.Granted) viewModel.onLocationPermissionGranted()
    }

    // Keyed on the view model, so onDisplay runs once per view model instance, not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.onDisplay() }
    // onResume runs on each resume; there is nothing to undo on pause or dispose.
    LifecycleResumeEffect(viewModel) {
        viewModel.onResume()
        onPauseOrDispose {}
    }

    // Each action the view model emits is handled once, in this when.
    viewModel.navigationAction.NavigationEffect { action ->
        when (action) {
            NavigationAction.AskForLocationPermission -> permissionLauncher.launch(Unit)
            NavigationAction.Close -> close()
            // The places list jumps to the top without animation, while ScrollSelection animates,
            // and a negative index is raised to 0 first.
            NavigationAction.ScrollPlacesToTop -> placesState.scrollToItem(0)
            is NavigationAction.ScrollSelection -> selectionState.animateScrollToItem(action.index.coerceAtLeast(0))
            is NavigationAction.SaveAndClose -> saveAndClose(action.result, action.source)
        }
    }

    // The test tag lets UI tests find the screen's root.
    Surface(modifier = Modifier.fillMaxSize().testTag("PlacePickerTag")) {
        Column {
            Selection(
                mode = arguments.mode,
                selectedPlaces = visual.selectedPlaces,
                query = query,
                hint = visual.selectionHint.resolveToString(),
                state = selectionState,
                onSelectedClick = viewModel::onSelectedPlaceClick,
                onQueryChanged = viewModel::onQueryChange,
                onBackspace = viewModel::onBackspaceKeyPressed,
                onClearClick = viewModel::onQueryClear,
            )
            // weight(1f) gives the list all the height left between the selection row and the
            // buttons.
            PlaceList(
                state = placesState,
                isLoading = isLoading,
                visuals = visual.items,
                onHeaderClick = viewModel::onHeaderClick,
                onAnywhereClick = viewModel::onAnywhereClick,
                onYourLocationClick = viewModel::onYourLocationClick,
                onPlaceClick = viewModel::onPlaceClick,
                contentPadding = PaddingValues(bottom = 8.dp),
                modifier = Modifier.weight(1f),
            )
            Buttons(
                isChooseVisible = visual.isChooseVisible,
                onCloseClick = viewModel::close,
                onChooseClick = viewModel::choose,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
}
