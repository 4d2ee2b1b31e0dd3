/*
 * Shared composable label for the add-details-manually button.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Declared on RowScope so it can fill a row-shaped content slot, such as a button's body.
 */
internal val composableSingletonsInviteTravelerScreen3: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.mobile_booking_co_traveler_invitation_button_add_details_manually)
    )
}
