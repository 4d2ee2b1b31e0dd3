/*
 * Shows the screen that invites a fellow traveler to share their details, with an option to add
 * them manually instead. The public composable collects the view model's loading flag and passes
 * it, along with three view model callbacks, to a stateless overload that takes only plain values.
 * That overload builds a scaffold with a close button in the top bar and both buttons in the
 * action slot. Its body shows a loading placeholder while the flag is true. Otherwise it shows the
 * scrollable illustration, the texts and three check-marked benefit lines. The buttons sit outside
 * the body lambda, so they stay visible in both states.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.viewmodel.InviteTravelerViewModel
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
fun InviteTravelerScreen(viewModel: InviteTravelerViewModel) {
    // The delegated read recomposes this function whenever the flow emits. Collection pauses while
    // the lifecycle is below STARTED.
    val isContentLoading by viewModel.isContentLoading.collectAsStateWithLifecycle()
    // Bound function references send each button tap and the close tap straight to the view model.
    InviteTravelerScreen(
        isContentLoading = isContentLoading,
        onInviteTraveler = viewModel::onInviteFellowTraveler,
        onAddManually = viewModel::onAddManually,
        onClose = viewModel::onClose
    )
}

/**
 * Overloads the public function by parameter list. Being internal, it can be driven within the
 * module with fixed values and lambdas, with no view model.
 */
@Composable
internal fun InviteTravelerScreen(
    isContentLoading: Boolean,
    onInviteTraveler: () -> Unit,
    onAddManually: () -> Unit,
    onClose: () -> Unit
) {
    // The test tag lets UI tests find the whole screen. The close icon's navigate-up click is
    // wired to onClose.
    Scaffold(
        modifier = Modifier.testTag("invite_traveler_screen"),
        topBar = {
            TopAppBar(
                title = {},
                onNavigateUp = onClose,
                navigationIcon = TopAppBarIcons.Close
            )
        },
        action = { Actions(onInviteTraveler = onInviteTraveler, onAddManually = onAddManually) }
    ) { contentPadding ->
        if (isContentLoading) {
            LoadingState()
        } else {
            // Only the loaded content receives contentPadding, so it is not drawn under the top
            // bar or the action area.
            InviteTravelerContent(contentPadding)
        }
    }
}

@Composable
private fun Actions(onInviteTraveler: () -> Unit, onAddManually: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test tags on both buttons give UI tests stable handles that do not depend on
        // localized labels.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("invite_fellow_traveler_button"),
            onClick = onInviteTraveler,
            content = {
                Text(text = stringResource(R.string.mobile_booking_co_traveler_invitation_text_invite_fellow_traveler))
            }
        )

        // Adds an 8dp gap between the primary button and the link button.
        Spacer(Modifier.size(8.dp))

        ButtonLinkPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("add_details_manually_button"),
            onClick = onAddManually,
            content = {
                Text(text = stringResource(R.string.mobile_booking_co_traveler_invitation_text_or_add_details_manually))
            }
        )
    }
}

@Composable
private fun InviteTravelerContent(contentPadding: PaddingValues) {
    // Padding is applied after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it. The scaffold insets come first, then an extra 16dp horizontally and 24dp
    // vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // fillMaxWidth followed by wrapContentSize centers the illustration at its own size. The
        // null description marks the image as decorative for accessibility.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            painter = Illustrations.ReferAFriend,
            contentDescription = null
        )

        Spacer(Modifier.size(24.dp))

        Text(
            text = stringResource(R.string.mobile_booking_co_traveler_invitation_text_invite_fellow_travelers_to_share),
            style = OrbitTheme.typography.title2
        )

        Spacer(Modifier.size(4.dp))

        Text(
            text = stringResource(R.string.mobile_booking_co_traveler_invitation_text_when_fellow_travelers_share_their_details),
            style = OrbitTheme.typography.bodyLarge,
            emphasis = ContentEmphasis.Minor
        )

        Spacer(Modifier.size(16.dp))

        // spacedBy puts 4dp between neighbors only, so the three rows get two gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CheckPoint(stringResource(R.string.mobile_booking_co_traveler_invitation_text_booking_trips_is_faster))
            CheckPoint(stringResource(R.string.mobile_booking_co_traveler_invitation_text_fellow_travelers_will_receive_access))
            CheckPoint(stringResource(R.string.mobile_booking_co_traveler_invitation_text_online_check))
        }
    }
}

@Composable
private fun CheckPoint(text: String) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        // With top alignment, the 4dp top padding lowers the 16dp icon to sit beside the first
        // line of text. This makes the icon slot 20dp tall.
        Icon(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(16.dp),
            painter = Icons.CheckCircle,
            tint = OrbitTheme.colors.primary.normal,
            contentDescription = null
        )

        // The text goes through formatAnnotatedString before display, rather than being shown as
        // the raw string.
        Text(
            text = formatAnnotatedString(text),
            style = OrbitTheme.typography.bodyLarge
        )
    }
}
