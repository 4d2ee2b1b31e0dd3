/*
 * Shows a picker for search time filters and routes each edit back to a view model. The public
 * composable collects the view model's `UiState` and hands it, along with `viewModel::onEvent`, to
 * a stateless private overload. That overload draws a scaffold with a close button at the top, a
 * save button at the bottom and a scrolling column of time sections. Every slider change or save
 * tap becomes a `TimesEvent` passed to `onEvent`. The screen holds no filter state itself, so new
 * values appear only once the view model emits an updated `UiState`.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kiwi.orbit.compose.ui.controls.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent.OnArrivalChange
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent.OnDepartureChange
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent.OnReturnArrivalChange
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent.OnReturnDepartureChange
import com.draviria.android.feature.search.filtertags.impl.event.TimesEvent.OnSaveClick
import com.draviria.android.feature.search.filtertags.impl.screen.control.TravelTypeSection
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel
import com.draviria.android.feature.search.filtertags.impl.viewmodel.TimesTagPickerViewModel.UiState
import com.draviria.android.feature.search.ui.picker.PickerSaveButton

import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.TopAppBar

import kotlin.ranges.IntRange

/**
 * Each range includes both ends, so 0 and 24 are both valid values (25 in all); each one sets the
 * allowed span of one value in `TravelTypeSection`.
 */
private val DepartureLimits = IntRange(0, 24)
private val ArrivalLimits = IntRange(0, 24)
private val ReturnDepartureLimits = IntRange(0, 24)
private val ReturnArrivalLimits = IntRange(0, 24)

@Composable
fun TimesTagPickerScreen(
    onCloseClick: () -> Unit,
    viewModel: TimesTagPickerViewModel
) {
    // Collects only while the lifecycle is at least STARTED, and every new emission recomposes the
    // screen below with the latest state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keeps rendering separate from the view model, so the private overload depends only on plain
    // state and a callback.
    TimesTagPickerScreen(
        state = state,
        onCloseClick = onCloseClick,
        onEvent = viewModel::onEvent
    )
}

@Composable
private fun TimesTagPickerScreen(
    state: UiState,
    onCloseClick: () -> Unit,
    onEvent: (TimesEvent) -> Unit
) {
    // The test tags on the scaffold and sections let UI tests find these nodes, so renaming a tag
    // breaks any test that looks it up.
    Scaffold(
        modifier = Modifier
            .testTag("TimesTagPickerScreenTag")
            .fillMaxSize(),
        topBar = { TopBar(onCloseClick) },
        bottomBar = {
            PickerSaveButton(
                onClick = remember(onEvent) { { onEvent(OnSaveClick) } }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
            ) {
                // Each callback is remembered with `onEvent` as its key, so the same lambda is
                // reused across recompositions until `onEvent` changes.
                TravelTypeSection(
                    sectionTitle = R.string.mobile_search_tags_time_header_departure,
                    departureValue = state.departure,
                    departureValueRange = DepartureLimits,
                    arrivalValue = state.arrival,
                    arrivalValueRange = ArrivalLimits,
                    onDepartureChange = remember(onEvent) { { onEvent(OnDepartureChange(it)) } },
                    onArrivalChange = remember(onEvent) { { onEvent(OnArrivalChange(it)) } },
                    modifier = Modifier.testTag("DepartureSectionTag")
                )
                // When `isReturn` is false, neither the separator nor the return section is
                // composed, and any return values in the state are not shown.
                if (state.isReturn) {
                    // An 8 dp band in the subtle surface color separates the outbound and return
                    // sections.
                    Separator(
                        modifier = Modifier.height(8.dp),
                        color = OrbitTheme.colors.surface.subtle
                    )
                    // Mirrors the first section, but it reads the return fields and sends the
                    // return variants of the change events.
                    TravelTypeSection(
                        sectionTitle = R.string.mobile_search_tags_time_header_return,
                        departureValue = state.returnDeparture,
                        departureValueRange = ReturnDepartureLimits,
                        arrivalValue = state.returnArrival,
                        arrivalValueRange = ReturnArrivalLimits,
                        onDepartureChange = remember(onEvent) { { onEvent(OnReturnDepartureChange(it)) } },
                        onArrivalChange = remember(onEvent) { { onEvent(OnReturnArrivalChange(it)) } },
                        modifier = Modifier.testTag("ReturnSectionTag")
                    )
                }
            }
        }
    )
}

/**
 * Closing only calls `onCloseClick` and does not send `OnSaveClick`, so leaving through this
 * button does not trigger a save from this screen.
 */
@Composable
private fun TopBar(onCloseClick: () -> Unit) {
    TopAppBar(
        title = { TopBarTitle() },
        onNavigationClick = onCloseClick,
        navigationIcon = TopAppBarIcons.Close
    )
}

/**
 * The title text comes from a string resource, so it follows the device locale.
 */
@Composable
private fun TopBarTitle() {
    Text(stringResource(R.string.mobile_search_tags_time))
}
