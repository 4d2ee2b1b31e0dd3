/*
 * Holds ready-made composable lambdas as values: a save-button label for a row slot, a test-tagged
 * screen title, and three renderings of PassengersBagsPickerScreen with fixed UiState values. Each
 * screen lambda passes a RETURN, MULTI_CITY or NOMAD travel type, ECONOMY and true, plus
 * positional numbers, and an empty second argument.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.passengersbagspicker.impl.R
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsPickerViewModel
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.base.R as SharedR
import kiwi.orbit.compose.ui.controls.Text

/**
 * Being object vals, each lambda is built once on first access and then shared by every caller.
 */
object `ComposableSingletons$PassengersBagsPickerScreenKt` {
    /**
     * The RowScope receiver lets this fill a row-shaped slot.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(SharedR.string.mobile_search_button_save))
    }

    /**
     * Tests that find the title by the tag "ScreenTitleTag" break if the string changes.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.mobile_search_travel_form_trip_details),
            modifier = Modifier.testTag("ScreenTitleTag"),
        )
    }

    /**
     * UiState is built by position, so reordering its constructor parameters would silently shift
     * these values.
     */
    internal val lambda_3: @Composable () -> Unit = {
        PassengersBagsPickerScreen(
            PassengersBagsPickerViewModel.UiState(
                TravelType.RETURN,
                3,
                4,
                2,
                4,
                3,
                3,
                5,
                5,
                0,
                10,
                CabinClass.ECONOMY,
                true,
            ),
            { },
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        PassengersBagsPickerScreen(
            PassengersBagsPickerViewModel.UiState(
                TravelType.MULTI_CITY,
                1,
                9,
                0,
                8,
                0,
                1,
                1,
                1,
                0,
                2,
                CabinClass.ECONOMY,
                true,
            ),
            { },
        )
    }

    /**
     * This differs from lambda_4 in its travel type and in its fifth and seventh numbers, which
     * swap 0 and 1.
     */
    internal val lambda_5: @Composable () -> Unit = {
        PassengersBagsPickerScreen(
            PassengersBagsPickerViewModel.UiState(
                TravelType.NOMAD,
                1,
                9,
                0,
                8,
                1,
                1,
                0,
                1,
                0,
                2,
                CabinClass.ECONOMY,
                true,
            ),
            { },
        )
    }
}
