/*
 * Renders one row with a passenger icon, the passenger count and a departure text, separated by a
 * middle dot. The loading flag goes to the shimmer modifier on the whole row. The count picks the
 * icon through getPassengerIcon. Test tags mark the row and the two value texts.
 */
package com.draviria.android.feature.unfinishedbooking.impl.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.unfinishedbooking.impl.R
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

@Composable
internal fun PassengersAndDeparture(
    isLoading: Boolean,
    passengers: Int,
    departure: String
) {
    // The shimmer modifier is applied on the row, so the loading flag covers all children at once.
    Row(
        modifier = Modifier
            .shimmer(isLoading)
            .testTag("passenger_and_date_text"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The merged text style and minor emphasis reach the children through composition locals
        // instead of per-call parameters.
        ProvideMergedTextStyle(OrbitTheme.typography.bodySmallMedium) {
            CompositionLocalProvider(
                LocalContentEmphasis provides ContentEmphasis.Minor
            ) {
                // The content description is a formatted string that includes the count.
                Icon(
                    painter = getPassengerIcon(passengers),
                    contentDescription = stringResource(
                        id = R.string.mobile_search_form_passengers_count,
                        passengers
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The count is shown as a raw integer, so 3 shows "3", and zero or negative values
                // appear as they are.
                Text(text = passengers.toString(), modifier = Modifier.testTag("passenger_text"))
                Text(text = "·", modifier = Modifier.padding(horizontal = 4.dp))
                Text(text = departure, modifier = Modifier.testTag("departure_text"))
            }
        }
    }
}

@Composable
private fun getPassengerIcon(
    passengers: Int
): Painter {
    // The singular icon covers 1 and also 0 or negative counts. The plural icon starts at 2, for
    // example 2 gives Icons.Passengers.
    return if (passengers <= 1) Icons.Passenger else Icons.Passengers
}
