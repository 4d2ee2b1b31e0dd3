/*
 * Shows a bottom sheet where the traveler picks how many adults a fare lock covers, then hands the
 * choice to the view model. The entry composable waits for the view model's fare lock details,
 * seeds a saved local count from them, and passes it to a stateless component that shows a title,
 * a description, one stepper row and a save button. Stepper changes flow back up as a result
 * object and only update the local count. The view model receives the counts and the offer price
 * only when save is pressed, and a display tracking event fires once per view model.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.shared.ui.navigation.bottomSheetContentPadding

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Stepper
import kiwi.orbit.compose.ui.controls.Text

import org.koin.androidx.compose.koinViewModel

@Composable
fun FareLockTravelersSheet(
    onFinished: () -> Unit,
) {
    val viewModel = koinViewModel<FareLockTravelersSheetViewModel>()
    // The initial value is null, so nothing is drawn until the details flow emits.
    val fareLockDetails by viewModel.fareLockDetails.collectAsStateWithLifecycle(null)
    fareLockDetails?.let {
        // The initializer runs only on first composition, so later emissions of details do not
        // overwrite the user's edits, and the edited count survives configuration changes.
        val passengerCounts = rememberSaveable {
            mutableStateOf(it.passengerCounts)
        }
        FareLockTravelersSheetComponent(
            maxPassengerCount = it.fareLockOffer.maxPassengers,
            passengerCounts = passengerCounts.value,
            onValueChanged = { newValue ->
                passengerCounts.value = passengerCounts.value.copy(
                    adultCount = newValue.adultCount,
                )
            },
            onFinished = {
                viewModel.onTravellersCountsChanged(
                    passengerCounts.value,
                    it.fareLockOffer.price
                )
                onFinished()
            }
        )
        // Keyed on the view model, so the tracking call runs once when the sheet first has
        // details, not on every recomposition, and never while details are null.
        LaunchedEffect(viewModel) {
            viewModel.trackChangeTravelersCountModalDisplayed()
        }
    }
}

@Composable
private fun FareLockTravelerPassengerIcon(
    icon: Painter,
) {
    // A 24dp circle with 2dp inner padding leaves a 20dp area for the icon.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(OrbitTheme.colors.surface.subtle)
            .padding(2.dp)
    ) {
        // The description is null because the text beside it already labels the row.
        Icon(
            painter = icon,
            contentDescription = null,
        )
    }
}

/**
 * Holds no state of its own: the stepper shows passengerCounts, so a change appears only after the
 * caller feeds the new value back in.
 */
@Suppress("LongMethod")
@Composable
internal fun FareLockTravelersSheetComponent(
    maxPassengerCount: Int,
    passengerCounts: PassengerCounts,
    onValueChanged: (FareLockTravelersSheetResult) -> Unit,
    onFinished: () -> Unit,
) {
    Column(
        Modifier
            .bottomSheetContentPadding()
            .testTag("fare_lock_travelers_sheet")
    ) {
        Text(
            text = stringResource(id = R.string.mobile_ancillaries_farelock_travelers_title),
            style = OrbitTheme.typography.title3,
        )

        Text(
            text = stringResource(id = R.string.mobile_ancillaries_farelock_travelers_description),
            modifier = Modifier.padding(top = 8.dp)
        )

        FareLockTravelerPassengerRow(
            stringResource(id = R.string.mobile_ancillaries_farelock_travelers_adult),
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
            count = passengerCounts.adultCount,
            maxCount = maxPassengerCount,
            onValueChanged = { value ->
                onValueChanged(
                    FareLockTravelersSheetResult(
                        adultCount = value
                    )
                )
            },
        )

        ButtonPrimary(
            onClick = onFinished,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("save_button"),
        ) {
            Text(text = stringResource(id = R.string.mobile_ancillaries_farelock_travelers_save))
        }
    }
}

@Composable
private fun FareLockTravelerPassengerRow(
    text: String,
    count: Int,
    maxCount: Int,
    modifier: Modifier = Modifier,
    onValueChanged: (Int) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        FareLockTravelerPassengerIcon(
            icon = Icons.Passenger,
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )
        // Bounded from 1 to maxCount, so at least one adult is always chosen; with a maximum of 4
        // the values 1 to 4 are reachable.
        Stepper(
            value = count,
            onValueChange = onValueChanged,
            minValue = 1,
            maxValue = maxCount,
        )
    }
}
