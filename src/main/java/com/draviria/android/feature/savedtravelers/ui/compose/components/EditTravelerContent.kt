package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelerEditViewModel
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.KeyValueLarge
import kiwi.orbit.compose.ui.controls.Text

@Composable
private fun AccountInfoContent(
    isAccountInfoVisible: Boolean,
    loginEmail: String,
) {
    // When hidden, nothing is emitted, so neither the title nor the email takes space in the
    // parent layout.
    if (!isAccountInfoVisible) return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .testTag("login_section")
                .padding(top = 16.dp),
            style = OrbitTheme.typography.title2,
            text = stringResource(R.string.mobile_saved_traveler_edit_traveler_title_login)
        )
        KeyValueLarge(
            modifier = Modifier
                .testTag("email_value")
                .padding(top = 16.dp),
            label = stringResource(R.string.mobile_saved_traveler_edit_traveler_login_label_login_email),
            value = loginEmail
        )
    }
}

@Composable
private fun BannersContent(
    isChildBannerVisible: Boolean,
    isInviteTravelerBannerVisible: Boolean,
    onAction: (TravelerEditViewModel.EditTravelerScreenAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both banners are always called here; their visibility flags are passed down unchecked.
        ChildBanner(isChildBannerVisible)
        InviteTravelerBanner(
            isInviteTravelerBannerVisible,
            {
                // The banner click becomes one data-free action for the view model.
                onAction(TravelerEditViewModel.EditTravelerScreenAction.InviteFellowTravelerClickAction)
            },
        )
    }
}
