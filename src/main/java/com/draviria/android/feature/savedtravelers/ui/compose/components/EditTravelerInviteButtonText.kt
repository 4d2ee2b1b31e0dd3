/*
 * Supplies the invite traveler button caption from string resources as one Orbit Text, and can
 * only be called inside a RowScope content lambda.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun RowScope.EditTravelerInviteButtonText() {
    Text(
        text = stringResource(
            R.string.mobile_booking_edit_traveler_co_traveler_button_invite_traveler,
        ),
    )
}
