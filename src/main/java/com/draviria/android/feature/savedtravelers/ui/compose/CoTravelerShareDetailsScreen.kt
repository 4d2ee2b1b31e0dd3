/*
 * Shows the co-traveler share-details flow, driven by a view model's UI state. The internal entry
 * collects that state and passes it, along with view model callbacks, to a stateless overload that
 * draws one screen per state. Loaded shows an invitation screen with a top bar, an illustration,
 * text and a share button. The error states reuse one shared layout that stacks an illustration, a
 * title, a subtitle and an action area. The expired, connection and general error buttons and the
 * invitation close icon all call navigate-up; the self-invitation error instead pairs an invite
 * button with a skip link that navigates up.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.compose.components.LoadingState
import com.draviria.android.feature.savedtravelers.ui.viewmodel.CoTravelerViewModel
import com.draviria.android.shared.base.R as BaseR
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString

import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

/**
 * Stateful entry point: it reads the view model's state and hands its methods over as function
 * references, so the overload below never touches the view model.
 */
@Composable
internal fun CoTravelerShareDetailsScreen(
    viewModel: CoTravelerViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes this function through the delegated property.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    CoTravelerShareDetailsScreen(
        state = uiState,
        onShareDetailsClick = viewModel::onShareDetailsClicked,
        onNavigateUp = viewModel::onBackPressed,
        onInviteTravelerClick = viewModel::onInviteFellowTraveler
    )
}

/**
 * Stateless overload with the same name, chosen by parameter types; it maps every state to its
 * screen and forwards the callbacks unchanged.
 */
@Composable
private fun CoTravelerShareDetailsScreen(
    state: CoTravelerViewModel.UiState,
    onShareDetailsClick: () -> Unit,
    onNavigateUp: () -> Unit,
    onInviteTravelerClick: () -> Unit
) {
    // The three single-button errors all receive onNavigateUp, so their buttons leave the screen
    // rather than retry.
    when (state) {
        is CoTravelerViewModel.UiState.Loading ->
            LoadingState()

        is CoTravelerViewModel.UiState.Loaded ->
            CoTravelerInvitationScreen(
                inviterName = state.inviterName,
                onShareDetailsClick = onShareDetailsClick,
                onNavigateUp = onNavigateUp
            )

        is CoTravelerViewModel.UiState.ExpiredLinkError ->
            CoTravelerExpiredErrorScreen(
                onButtonClick = onNavigateUp
            )

        is CoTravelerViewModel.UiState.ConnectionError ->
            CoTravelerConnectionErrorScreen(
                onButtonClick = onNavigateUp
            )

        is CoTravelerViewModel.UiState.GeneralError ->
            CoTravelerGeneralErrorScreen(
                onButtonClick = onNavigateUp
            )

        // This branch matches by equality, not by an is-check like the others. Any state not
        // listed here falls to the else branch and draws nothing.
        CoTravelerViewModel.UiState.UserSelfInvitationError ->
            CoTravelerSelfInvitationErrorScreen(
                onInviteButtonClick = onInviteTravelerClick,
                onSkipButtonClick = onNavigateUp
            )

        else -> { }
    }
}

/**
 * Shared layout for every error state: illustration on top, then title, subtitle and action,
 * inside 16dp horizontal and 24dp vertical padding.
 */
@Composable
private fun CoTravelerErrorScreen(
    painter: Painter,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) makes Column measure the title, subtitle, spacers and action first, then give
        // the image all remaining height. This keeps the text and buttons below the illustration
        // at any screen size.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        )
        // The title1 style is merged into the current text style, so the Text inside the title
        // lambda takes it without its own style argument. The subtitle gets no such style and uses
        // the surrounding one.
        ProvideMergedTextStyle(OrbitTheme.typography.title1) {
            title()
        }
        Spacer(Modifier.size(8.dp))
        subtitle()
        Spacer(Modifier.size(24.dp))
        // With propagateMinConstraints the Box passes its full-width minimum on to the action. A
        // single ButtonPrimary therefore stretches across the row without its own fillMaxWidth.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            action()
        }
    }
}

/**
 * Picks the subtitle by name: a null, empty or whitespace-only name such as "  " gives the no-name
 * text, and any other name is put into the formatted text.
 */
@Composable
private fun CoTravelerInvitationScreen(
    inviterName: String?,
    onShareDetailsClick: () -> Unit,
    onNavigateUp: () -> Unit
) {
    val secondaryText = if (inviterName.isNullOrBlank()) {
        stringResource(R.string.mobile_booking_co_traveler_share_details_text_no_name)
    } else {
        stringResource(R.string.mobile_booking_co_traveler_share_details_text, inviterName)
    }
    // Passes the resolved strings to the layout overload, which takes only plain strings and
    // callbacks.
    CoTravelerInvitationScreen(
        sectionTitle = stringResource(R.string.mobile_booking_co_traveler_share_details_section_title),
        title = stringResource(R.string.mobile_booking_co_traveler_share_details_title),
        subtitle = secondaryText,
        buttonText = stringResource(R.string.mobile_booking_co_traveler_share_details_button_text),
        onShareDetailsClick = onShareDetailsClick,
        onNavigateUp = onNavigateUp
    )
}

/**
 * Defaults are read from resources during composition, so the caller passes only the click
 * handler. The general and connection errors share a title resource, and all three single-button
 * errors share a button-text resource.
 */
@Composable
private fun CoTravelerGeneralErrorScreen(
    title: String = stringResource(BaseR.string.mobile_mmb_magic_link_login_something_wrong_title),
    subtitle: String = stringResource(BaseR.string.mobile_something_went_wrong_error_text),
    buttonText: String = stringResource(R.string.mobile_booking_co_traveler_deeplink_error_button),
    onButtonClick: () -> Unit
) {
    // The screen and button test tags are distinct for each error, so UI tests can tell the states
    // apart even though they look almost alike.
    CoTravelerErrorScreen(
        modifier = Modifier.testTag("co_traveler_general_error_screen"),
        painter = Illustrations.NoResults,
        title = { Text(text = title) },
        subtitle = { Text(text = formatAnnotatedString(subtitle)) },
        action = {
            ButtonPrimary(
                modifier = Modifier.testTag("general_error_button"),
                onClick = onButtonClick
            ) {
                Text(text = buttonText)
            }
        }
    )
}

/**
 * Same layout as the general error; only the expired-link title, subtitle and test tags differ.
 */
@Composable
private fun CoTravelerExpiredErrorScreen(
    title: String = stringResource(R.string.mobile_booking_co_traveler_deeplink_error_expired_title),
    subtitle: String = stringResource(R.string.mobile_booking_co_traveler_deeplink_error_expired_text),
    buttonText: String = stringResource(R.string.mobile_booking_co_traveler_deeplink_error_button),
    onButtonClick: () -> Unit
) {
    CoTravelerErrorScreen(
        modifier = Modifier.testTag("co_traveler_expired_error_screen"),
        painter = Illustrations.NoResults,
        title = { Text(text = title) },
        subtitle = { Text(text = formatAnnotatedString(subtitle)) },
        action = {
            ButtonPrimary(
                modifier = Modifier.testTag("expired_error_button"),
                onClick = onButtonClick
            ) {
                Text(text = buttonText)
            }
        }
    )
}

/**
 * Differs from the general error only in the network subtitle and the test tags.
 */
@Composable
private fun CoTravelerConnectionErrorScreen(
    title: String = stringResource(BaseR.string.mobile_mmb_magic_link_login_something_wrong_title),
    subtitle: String = stringResource(R.string.mobile_booking_co_traveler_deeplink_error_network_text),
    buttonText: String = stringResource(R.string.mobile_booking_co_traveler_deeplink_error_button),
    onButtonClick: () -> Unit
) {
    CoTravelerErrorScreen(
        modifier = Modifier.testTag("co_traveler_connection_error_screen"),
        painter = Illustrations.NoResults,
        title = { Text(text = title) },
        subtitle = { Text(text = formatAnnotatedString(subtitle)) },
        action = {
            ButtonPrimary(
                modifier = Modifier.testTag("connection_error_button"),
                onClick = onButtonClick
            ) {
                Text(text = buttonText)
            }
        }
    )
}

/**
 * The two callbacks come before the defaulted strings, so the caller can pass them positionally
 * and leave every text at its resource default.
 */
@Composable
private fun CoTravelerSelfInvitationErrorScreen(
    onInviteButtonClick: () -> Unit,
    onSkipButtonClick: () -> Unit,
    title: String = stringResource(R.string.mobile_co_traveler_self_sharing_details_title_text),
    subtitle: String = stringResource(R.string.mobile_co_traveler_self_sharing_details_invite_text),
    inviteButtonText: String = stringResource(R.string.mobile_co_traveler_self_sharing_details_button_invite),
    skipButtonText: String = stringResource(R.string.mobile_co_traveler_self_sharing_details_button_skip)
) {
    CoTravelerErrorScreen(
        modifier = Modifier.testTag("co_traveler_self_invitation_error_screen"),
        painter = Illustrations.NoResults,
        title = { Text(text = title) },
        subtitle = { Text(text = formatAnnotatedString(subtitle)) },
        action = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each button sets fillMaxWidth itself so both span the row inside the nested
                // Column.
                ButtonPrimary(
                    onClick = onInviteButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("self_invitation_invite_button")
                ) {
                    Text(text = inviteButtonText)
                }
                // The link-style skip button sits below the primary invite action and calls
                // navigate-up.
                ButtonLinkPrimary(
                    onClick = onSkipButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("self_invitation_skip_button")
                ) {
                    Text(text = skipButtonText)
                }
            }
        }
    )
}

/**
 * Layout for the Loaded state: a large top bar with a close icon, and a scrolling column of
 * illustration, title, subtitle and the share button.
 */
@Composable
private fun CoTravelerInvitationScreen(
    sectionTitle: String,
    title: String,
    subtitle: String,
    buttonText: String,
    onShareDetailsClick: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // The close icon in the top bar uses the same navigate-up callback as the error buttons.
    Scaffold(
        modifier = Modifier.testTag("co_traveler_share_details_screen"),
        topBar = {
            TopAppBarLarge(
                title = { Text(text = sectionTitle) },
                onNavigateUp = onNavigateUp,
                navigationIcon = TopAppBarIcons.Close
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription marks the illustration as decorative for accessibility
            // services.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                painter = Illustrations.ReferAFriend,
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = title,
                style = OrbitTheme.typography.title2
            )
            // The subtitle goes through the same formatAnnotatedString helper as the error
            // subtitles, with the bodyLarge style set explicitly.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = formatAnnotatedString(subtitle),
                style = OrbitTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.weight(1f))
            // The top and bottom padding sit outside the test tag, so the tagged node covers only
            // the button area.
            ButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp)
                    .testTag("share_details_button"),
                onClick = onShareDetailsClick
            ) {
                Text(text = buttonText)
            }
        }
    }
}
