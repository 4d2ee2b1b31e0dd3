/*
 * Shared composable label for the invite-fellow-traveler button.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * The RowScope receiver fits row content slots such as button bodies; the text comes from string
 * resources at composition.
 */
internal val composableSingletonsInviteTravelerScreen2: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.mobile_booking_co_traveler_invitation_button_invite_fellow_traveler)
    )
}
