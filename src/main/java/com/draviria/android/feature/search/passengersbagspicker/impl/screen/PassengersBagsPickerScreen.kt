/*
 * Renders the passengers, bags and cabin class picker in Compose and links it to its view model.
 * The stateful overload collects the view model's UI state and navigation actions, then hands the
 * state to the stateless overload. The stateless overload draws a scaffold with a top bar, a save
 * button and a scrolling column of sections. It holds no state of its own: each click becomes a
 * PassengersBagsEvent sent to onEvent. Leaving the screen happens only when the view model answers
 * with a navigation action, which is then passed to the caller's callbacks.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.impl.extensions.showBags
import com.draviria.android.feature.search.passengersbagspicker.impl.extensions.showCabinClass
import com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls.BagsSection
import com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls.CabinClassesSection
import com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls.PassengersSection
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsEvent
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsNavigationAction
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsPickerViewModel
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction

import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar

/**
 * The close and saveAndClose callbacks are not tied to clicks. They run only when the view model
 * emits the matching navigation action, so the view model decides whether and with what result the
 * screen closes.
 */
@Composable
internal fun PassengersBagsPickerScreen(
    viewModel: PassengersBagsPickerViewModel,
    close: () -> Unit,
    saveAndClose: (result: IPassengersBagsPickerNavContracts.Result) -> Unit
) {
    // Recomposes on every uiState emission; collectAsStateWithLifecycle stops collecting while the
    // lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val navigationActionFlow: LiveData<BaseNavigationAction> = viewModel.navigationAction
    // The LiveData is turned into a flow for NavigationEffect. For example, a tap on the top bar's
    // close icon sends OnCloseClick, and the view model may then emit Close, which calls close().
    // Any other BaseNavigationAction is ignored here.
    NavigationEffect(navigationActionFlow.asFlow()) { action: BaseNavigationAction ->
        when (action) {
            is PassengersBagsNavigationAction.Close -> close()
            is PassengersBagsNavigationAction.SaveAndClose -> saveAndClose(action.result)
            else -> Unit
        }
    }

    // Passing the method reference means every event from the stateless screen goes to the same
    // view model handler.
    PassengersBagsPickerScreen(
        state = state,
        onEvent = viewModel::onPassengersBagsEvent
    )

}

/**
 * Depends only on its parameters, so it can be driven with a fixed UiState and a recording
 * onEvent.
 */
@Composable
internal fun PassengersBagsPickerScreen(
    state: PassengersBagsPickerViewModel.UiState,
    onEvent: (event: PassengersBagsEvent) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Exposes test tags such as RootTag and SaveButtonTag as resource ids, so tests
                // running outside Compose can find these nodes.
                @OptIn(ExperimentalComposeUiApi::class)
                testTagsAsResourceId = true
            }
            .testTag("RootTag")
            .fillMaxSize(),
        topBar = { TopBar(onCloseClick = { onEvent(PassengersBagsEvent.OnCloseClick) }) },
        bottomBar = {
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("SaveButtonTag"),
                onClick = { onEvent(PassengersBagsEvent.OnSaveClick) },
                content = { Text(text = "Save") },
            )
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The passengers section is always shown and gets the whole state plus onEvent.
            PassengersSection(state, onEvent)
            // The bag counts and their maxima are passed straight from the state.
            if (state.travelType.showBags()) {
                BagsSection(
                    cabinBagsCount = state.cabinBagsCount,
                    checkedBagsCount = state.checkedBagsCount,
                    maxCabinBags = state.maxCabinBags,
                    maxCheckedBags = state.maxCheckedBags,
                    onEvent = onEvent,
                )
            }
            if (state.travelType.showCabinClass()) {
                // A cabin class tap is wrapped as OnCabinClassClick carrying the chosen class; the
                // mixed classes option sends a separate event.
                CabinClassesSection(
                    mixedCabinClassesApplied = state.mixedCabinClasses,
                    selectedCabinClass = state.selectedCabinClass,
                    onCabinClassClick = { cabinClass -> onEvent(PassengersBagsEvent.OnCabinClassClick(cabinClass)) },
                    onMixedClassesClick = { onEvent(PassengersBagsEvent.OnMixedCabinClassesClick) },
                )
            }
        }
    }
}

@Composable
private fun TopBar(onCloseClick: () -> Unit) {
    // The title is a fixed string, and the close icon only forwards to onCloseClick.
    TopAppBar(
        title = { Text(text = "Test") },
        onNavigationClick = onCloseClick,
        navigationIcon = TopAppBarIcons.Close,
    )
}
