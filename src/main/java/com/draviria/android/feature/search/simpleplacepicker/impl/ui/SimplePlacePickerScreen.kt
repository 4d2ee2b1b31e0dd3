/*
 * Renders a place picker where the user types a place name and then sees a loading spinner, a list
 * of places or a no-results message, and can pick a place or ask for location permission. The
 * public entry gets the view model from Koin and collects each of its state flows. It passes plain
 * values and view-model callbacks to an internal stateless overload, which draws the scaffold. The
 * top bar holds both the title and the search field, and the wording of each depends on the
 * state's source and mode. One-shot navigation actions from the view model are handled by an
 * extension composable. It forwards the chosen result, closes the screen or starts the location
 * permission request.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.layout.expand
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlace
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerResult
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.compose.navigation.rememberLocationPermissionContract
import com.draviria.android.shared.utils.extension.openAppSettings
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel

@Composable
fun SimplePlacePickerScreen(
    onSetResult: (SimplePlacePickerResult) -> Unit,
    onClose: () -> Unit,
) {
    // koinViewModel resolves the view model from Koin and scopes it to the current
    // ViewModelStoreOwner, so it survives recomposition and configuration changes.
    val viewModel = koinViewModel<SimplePlacePickerViewModel>()

    // Listens to navigation actions for as long as this composable stays in composition. Results
    // and close requests reach the host only through this call, whichever state branch is drawn.
    viewModel.NavigationEffect(onSetResult, onClose)

    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED. A new value from any one flow recomposes this call.
    SimplePlacePickerScreen(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        searchText = viewModel.searchText.collectAsStateWithLifecycle().value,
        isRequestPermissionVisible = viewModel.isRequestPermissionVisible.collectAsStateWithLifecycle().value,
        items = viewModel.items.collectAsStateWithLifecycle().value,
        nearestPlace = viewModel.nearestPlace.collectAsStateWithLifecycle().value,
        onSearch = viewModel::onPlaceNameChanged,
        onNavigateUp = viewModel::onCloseClick,
        onPlaceClick = viewModel::onPlaceClick,
        onPermissionClick = viewModel::onLocationPermissionClick,
    )
}

@Composable
private fun SearchField(
    state: SimplePlacePickerViewModel.UiState,
    searchText: String,
    onValueChange: (String) -> Unit,
) {
    // remember keeps one FocusRequester across recompositions. LaunchedEffect(Unit) runs only
    // once, on entering composition, so the field is focused when the screen opens and not after
    // every keystroke.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Cars picks a pickup or dropoff placeholder by mode, while Rooms ignores the mode. For
    // example, source Cars with mode To gives the dropoff placeholder.
    val placeholder = when (state.source) {
        SimplePlacePickerSource.Cars -> when (state.mode) {
            SimplePlacePickerMode.From -> R.string.mobile_car_rent_search_search_form_pickup_placeholder
            SimplePlacePickerMode.To -> R.string.mobile_car_rent_search_search_form_dropoff_placeholder
        }
        SimplePlacePickerSource.Rooms -> R.string.mobile_search_rooms_location_placeholder
    }

    Row(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 18.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text area whatever row width the clear button leaves free.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // BasicTextField has no placeholder slot, so the hint is drawn in the same
            // TopStart-aligned Box under the field and only while the text is empty.
            if (searchText.isEmpty()) {
                Text(
                    text = stringResource(placeholder),
                    emphasis = ContentEmphasis.Subtle,
                )
            }
            BasicTextField(
                value = searchText,
                onValueChange = onValueChange,
                modifier = Modifier
                    .testTag("filter")
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                textStyle = OrbitTheme.typography.bodyNormal.copy(
                    color = OrbitTheme.colors.content.normal,
                ),
                cursorBrush = SolidColor(OrbitTheme.colors.info.normal),
            )
        }

        // The clear button appears only when there is text. It sends "" through the same
        // onValueChange, so the view model sees an ordinary edit and the placeholder shows again.
        if (searchText.isNotEmpty()) {
            IconButton(
                onClick = { onValueChange("") },
                modifier = Modifier.expand(14.dp),
            ) {
                Icon(
                    painter = Icons.CloseCircle,
                    contentDescription = "clear",
                    tint = OrbitTheme.colors.content.normal,
                )
            }
        }
    }
}

@Composable
private fun SimplePlacePickerViewModel.NavigationEffect(
    onSetResult: (SimplePlacePickerResult) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // The launcher has to be registered during composition so it exists before any launch. Its
    // callback reacts only to a permanent denial, by opening the app settings; any other result is
    // ignored here.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = rememberLocationPermissionContract(),
    ) { result ->
        if (result == PermissionResult.IgnoredBecauseDeniedPermanently) {
            context.openAppSettings()
        }
    }

    // navigationAction is LiveData, and asFlow turns it into a flow so the shared NavigationEffect
    // helper can collect it.
    navigationAction.asFlow().NavigationEffect { navigationAction ->
        when (navigationAction) {
            is SimplePlacePickerViewModel.NavigationAction.SendResult -> {
                // The result is handed to the host before onClose runs, so it is set while the
                // screen is still present.
                onSetResult(navigationAction.result)
                onClose()
            }
            is SimplePlacePickerViewModel.NavigationAction.LocationPermission -> {
                // The location permission contract takes Unit as its input, so no data is passed.
                requestPermissionLauncher.launch(Unit)
            }
            is SimplePlacePickerViewModel.NavigationAction.Close -> {
                onClose()
            }
        }
    }
}

@Composable
internal fun SimplePlacePickerScreen(
    state: SimplePlacePickerViewModel.UiState,
    searchText: String,
    isRequestPermissionVisible: Boolean,
    items: ImmutableList<SimplePlace>,
    nearestPlace: SimplePlace?,
    onSearch: (String) -> Unit,
    onNavigateUp: () -> Unit,
    onPlaceClick: (String) -> Unit,
    onPermissionClick: () -> Unit,
) {
    // The top bar, and with it the search field, is drawn for every state, so the user can keep
    // typing while loading or after an empty result.
    Scaffold(
        topBar = {
            TopAppBar(
                state = state,
                onNavigateUp = onNavigateUp,
                searchText = searchText,
                onSearch = onSearch,
            )
        },
        modifier = Modifier.testTag("simple_place_picker"),
    ) { padding ->
        when (state) {
            is SimplePlacePickerViewModel.UiState.Loading -> {
                // fillMaxSize followed by wrapContentSize centres the spinner inside the area left
                // by the scaffold padding.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .wrapContentSize(),
                )
            }
            is SimplePlacePickerViewModel.UiState.Loaded -> SimplePlacePickerListContent(
                isRequestPermissionVisible = isRequestPermissionVisible,
                isYourLocationVisible = searchText.isEmpty(),
                listItems = items,
                nearestPlace = nearestPlace,
                onPlaceClick = onPlaceClick,
                onPermissionClick = onPermissionClick,
                contentPadding = padding,
            )
            is SimplePlacePickerViewModel.UiState.EmptyWarning -> {
                // The no-results message fills the padded area and is centred both ways, with 16dp
                // side margins so long text wraps away from the edges.
                Text(
                    text = stringResource(R.string.mobile_search_place_picker_no_results_text),
                    modifier = Modifier
                        .padding(padding)
                        .padding(horizontal = 16.dp)
                        .fillMaxSize()
                        .wrapContentSize(Alignment.Center),
                    emphasis = ContentEmphasis.Minor,
                    style = OrbitTheme.typography.bodyLargeBold.copy(textAlign = TextAlign.Center),
                )
            }
        }
    }
}

@Composable
private fun TopAppBar(
    onNavigateUp: () -> Unit,
    state: SimplePlacePickerViewModel.UiState,
    searchText: String,
    onSearch: (String) -> Unit,
) {
    // Uses the same source and mode mapping as the search placeholder, but picks the shorter label
    // strings; Rooms again ignores the mode.
    val placeholderTitle = when (state.source) {
        SimplePlacePickerSource.Cars -> when (state.mode) {
            SimplePlacePickerMode.From -> R.string.mobile_car_rent_search_search_form_pickup
            SimplePlacePickerMode.To -> R.string.mobile_car_rent_search_search_form_dropoff
        }
        SimplePlacePickerSource.Rooms -> R.string.mobile_search_rooms_at
    }

    // The labels end with ':', which the title drops.
    val title = stringResource(placeholderTitle).removeSuffix(":")
    // The search field goes in the actions slot, so it sits in the app bar next to the title
    // instead of in the body.
    TopAppBar(
        title = {
            Text(text = title)
        },
        onNavigationClick = onNavigateUp,
        navigationIcon = TopAppBarIcons.Close,
        actions = {
            SearchField(state = state, searchText = searchText, onValueChange = onSearch)
        },
    )
}
