/*
 * Draws the passenger-count part of the picker: a title, then rows for adults, children and
 * infants, each with a stepper. Each row takes its current count and upper limit from the view
 * model's UiState. It sends any stepper change back as the matching PassengersBagsEvent through
 * onEvent. Nothing here keeps state, so a shown count only changes when the caller handles the
 * event and passes a new uiState. The three private rows share one ListChoice layout and differ in
 * icon, strings, test tag, lower bound and separator.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.passengersbagspicker.impl.R
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsEvent
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsPickerViewModel

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Stepper
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

/**
 * The caller owns all values; this function only maps uiState fields into the rows and wraps row
 * callbacks into events.
 */
@Composable
internal fun PassengersSection(
    uiState: PassengersBagsPickerViewModel.UiState,
    onEvent: (PassengersBagsEvent) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag lets UI tests find the section title; bottom padding is half the other
        // sides so the title sits closer to the first row.
        Text(
            text = stringResource(R.string.form_search_passengers),
            style = OrbitTheme.typography.title4,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .testTag("PassengersTitleTag"),
        )
        // Each lambda wraps the new count from the stepper in its event, e.g. stepping adults from
        // 1 to 2 sends OnAdultsCountChange(2).
        Adults(
            adultsCount = uiState.adultsCount,
            maxAdults = uiState.maxAdults,
            onCountChange = { onEvent(PassengersBagsEvent.OnAdultsCountChange(it)) }
        )
        Children(
            childrenCount = uiState.childrenCount,
            maxChildren = uiState.maxChildren,
            onCountChange = { onEvent(PassengersBagsEvent.OnChildrenCountChange(it)) }
        )
        Infants(
            infantsCount = uiState.infantsCount,
            maxInfants = uiState.maxInfants,
            onCountChange = { onEvent(PassengersBagsEvent.OnInfantsCountChange(it)) }
        )
    }
}

@Composable
private fun Adults(
    adultsCount: Int,
    maxAdults: Int,
    onCountChange: (Int) -> Unit
) {
    // The row label goes in the content slot, the description string below it, and the stepper in
    // the trailing slot.
    ListChoice(
        icon = { Icon(Icons.Passenger, contentDescription = null) },
        description = { Text(text = stringResource(R.string.adults_description)) },
        trailingIcon = {
            ProvideContentEmphasis(ContentEmphasis.Normal) {
                // With min = 1 the stepper cannot drop below one adult, and maxAdults from uiState
                // sets its upper bound.
                Stepper(
                    count = adultsCount,
                    onCountChange = onCountChange,
                    modifier = Modifier.testTag("AdultsStepperTag"),
                    active = false,
                    min = 1,
                    max = maxAdults
                )
            }
        },
    ) {
        Text(text = stringResource(R.string.adults))
    }
}

@Composable
private fun Children(
    childrenCount: Int,
    maxChildren: Int,
    onCountChange: (Int) -> Unit
) {
    ListChoice(
        icon = { Icon(Icons.Child, contentDescription = null) },
        description = { Text(text = stringResource(R.string.children_description)) },
        trailingIcon = {
            ProvideContentEmphasis(ContentEmphasis.Normal) {
                // Children may be zero, so min is 0; the upper bound comes from maxChildren in
                // uiState.
                Stepper(
                    count = childrenCount,
                    onCountChange = onCountChange,
                    modifier = Modifier.testTag("ChildrenStepperTag"),
                    active = false,
                    min = 0,
                    max = maxChildren
                )
            }
        },
    ) {
        Text(text = stringResource(R.string.children))
    }
}

@Composable
private fun Infants(
    infantsCount: Int,
    maxInfants: Int,
    onCountChange: (Int) -> Unit
) {
    // Only this last row passes withSeparator = false, so no divider is drawn below the list;
    // Adults and Children keep the ListChoice default.
    ListChoice(
        icon = { Icon(Icons.Baby, contentDescription = null) },
        description = { Text(text = stringResource(R.string.infants_description)) },
        trailingIcon = {
            ProvideContentEmphasis(ContentEmphasis.Normal) {
                // Infants may be zero; any limit tying infants to other counts must arrive through
                // maxInfants, as this stepper checks only its own bounds.
                Stepper(
                    count = infantsCount,
                    onCountChange = onCountChange,
                    modifier = Modifier.testTag("InfantsStepperTag"),
                    active = false,
                    min = 0,
                    max = maxInfants
                )
            }
        },
        withSeparator = false,
    ) {
        Text(text = stringResource(R.string.infants))
    }
}
