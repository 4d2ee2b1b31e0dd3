/*
 * Draws the bags part of the passengers and bags picker: a title, then one row for cabin bags and
 * one for checked bags, each with a stepper. The composable holds no state. Counts and upper
 * limits come from the caller, and every stepper change goes out through onEvent as a
 * PassengersBagsEvent, so a row shows a new value only after the caller recomposes it with an
 * updated count.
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

import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsEvent
import com.draviria.android.shared.base.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Stepper
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis

/**
 * Each count is expected to lie between 0 and its max. For example, with maxCheckedBags = 0 the
 * checked stepper gets 0 as both its lower and upper bound.
 */
@Composable
public fun BagsSection(
    cabinBagsCount: Int,
    checkedBagsCount: Int,
    maxCabinBags: Int,
    maxCheckedBags: Int,
    onEvent: (event: PassengersBagsEvent) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The test tags here and on both steppers let UI tests find these nodes.
        Text(
            text = stringResource(R.string.common_bags),
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                .testTag("BagsTitleTag"),
            style = OrbitTheme.typography.title4
        )

        // The icon is decorative, so contentDescription is null, and the helper text names the row
        // instead.
        ListChoice(
            optionControl = { Icon(Icons.BaggageCabin, contentDescription = null) },
            actionContent = {
                ProvideContentEmphasis(ContentEmphasis.Normal) {
                    // The stepper passes on the value it proposes rather than changing
                    // cabinBagsCount itself, which is why onEvent must feed the count back.
                    Stepper(
                        value = cabinBagsCount,
                        onValueChanged = { onEvent(PassengersBagsEvent.OnCabinBagsCountChange(it)) },
                        modifier = Modifier.testTag("CabinBagsStepperTag"),
                        active = false,
                        minValue = 0,
                        maxValue = maxCabinBags,
                    )
                }
            },
            helperContent = { Text(stringResource(R.string.common_cabin_bag)) },
        )

        // This is the last row in the column, so it is drawn without a divider.
        ListChoice(
            optionControl = { Icon(Icons.BaggageChecked20, contentDescription = null) },
            actionContent = {
                ProvideContentEmphasis(ContentEmphasis.Normal) {
                    Stepper(
                        value = checkedBagsCount,
                        onValueChanged = { onEvent(PassengersBagsEvent.OnCheckedBagsCountChange(it)) },
                        modifier = Modifier.testTag("CheckedBagsStepperTag"),
                        active = false,
                        minValue = 0,
                        maxValue = maxCheckedBags,
                    )
                }
            },
            hasDivider = false,
            helperContent = { Text(stringResource(R.string.common_checked_bag)) },
        )
    }
}
