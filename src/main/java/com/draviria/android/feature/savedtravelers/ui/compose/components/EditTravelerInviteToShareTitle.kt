/*
 * Shows the title inviting a traveler to share as one Orbit Text inside a ColumnScope, reading the
 * string resource for the current locale during composition.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ColumnScope.EditTravelerInviteToShareTitle() {
    Text(
        stringResource(
            R.string.mobile_booking_edit_traveler_co_traveler_title_invite_traveler_to_share,
        ),
    )
}
