/*
 * Shows the departure and the destination as two stacked, tappable form fields, with text from the
 * `format` extensions. An optional swap button sits over the right edge, between the two fields.
 * All values come in as parameters, and every tap is passed to a callback, so the caller owns both
 * the state and what swapping does.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.ui.forms.FormField

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton

@Composable
internal fun Destinations(
    departure: Departure,
    destination: Destination,
    isLoading: Boolean,
    isSwitchButtonVisible: Boolean,
    onFromClick: () -> Unit,
    onToClick: () -> Unit,
    onSwitchDestinationsClick: () -> Unit
) {
    // Box stacks its children, so the swap button declared after the Column is drawn on top of the
    // fields rather than laid out below them.
    Box {
        // Vertical centring of the swap button depends on this Column being the whole height of
        // the Box, so the 8dp gap sits at the button's centre line.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The test tag lets UI tests find this field, and both fields get the same `isLoading`
            // flag so they show loading together.
            FormField(
                icon = Icons.AirplaneTakeoff,
                label = stringResource(R.string.form_search_from),
                value = departure.format(),
                onClick = onFromClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("FromLocationTag"),
                isLoading = isLoading
            )
            FormField(
                icon = Icons.AirplaneLanding,
                label = stringResource(R.string.form_search_to),
                value = destination.format(),
                onClick = onToClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ToLocationTag"),
                isLoading = isLoading
            )
        }
        // When the flag is false, nothing is drawn over the fields.
        if (isSwitchButtonVisible) {
            // CenterEnd centres the button vertically across the gap between the fields, and the
            // offset pulls it 10dp in from the right edge. Shadow comes before background so the
            // surface colour is clipped to the 32dp circle.
            IconButton(
                onClick = onSwitchDestinationsClick,
                modifier = Modifier
                    .testTag("SwitchDestinationTag")
                    .align(Alignment.CenterEnd)
                    .offset(x = (-10).dp)
                    .size(32.dp)
                    .shadow(
                        elevation = OrbitTheme.elevations.level2,
                        shape = CircleShape
                    )
                    .background(OrbitTheme.colors.surface.main)
            ) {
                // With a null contentDescription, screen readers get no text from this icon.
                Icon(
                    painter = Icons.Replace,
                    contentDescription = null,
                )
            }
        }
    }
}
