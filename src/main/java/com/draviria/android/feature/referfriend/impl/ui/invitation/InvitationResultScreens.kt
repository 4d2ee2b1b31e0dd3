/*
 * Renders the outcome of claiming an invitation. There is one error screen per ErrorType and one
 * success screen per SuccessType, and each resolves its view model from Koin and reports its
 * display through LaunchedEffect. The error screen builds two actions shared by its variants.
 * explore tracks the click and then starts the search activity from the intent the view model
 * builds. referFriend navigates to the refer-a-friend root with link sharing opened. Both success
 * variants render LoginSuccessContent and differ only in title, button text and click action.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.draviria.android.feature.referfriend.api.navigation.NavigationSource
import com.draviria.android.feature.referfriend.api.navigation.ReferFriendRootDestination
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.tracking.ReferFriendEventTracker
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** Tracks the error screen of an invitation that can't be used, and opens what it offers instead. */
internal class InvitationErrorViewModel(
    private val eventTracker: ReferFriendEventTracker,
    private val searchScreenNavContracts: ISearchScreenNavContracts,
) : ComposeViewModel() {

    /**
     * Called from the error screen's LaunchedEffect, so the event is sent once per shown errorType
     * rather than on each recomposition.
     */
    fun onDisplay(errorType: ErrorType) = eventTracker.onErrorScreenDisplayed(errorType)

    fun onExploreClick() = eventTracker.onFindTripButtonClicked()

    /**
     * Builds the Intent for the search screen, tagged with the refer-a-friend source; the
     * composable starts it with the current context.
     */
    fun createSearch() = searchScreenNavContracts.createSearchScreen(Source.REFER_FRIEND)
}

/** Tracks the screen shown once the invited user got the promo code. */
internal class InvitationLoginSuccessViewModel(
    private val eventTracker: ReferFriendEventTracker,
) : ComposeViewModel() {

    fun onDisplay() = eventTracker.onSignInSuccessScreenDisplayed()
}

@Composable
internal fun InvitationErrorScreen(errorType: ErrorType, navController: NavController) {
    val viewModel: InvitationErrorViewModel = koinViewModel()
    val context = LocalContext.current
    // Keyed on errorType: the display event is sent again only when a different error is shown.
    LaunchedEffect(errorType) { viewModel.onDisplay(errorType) }
    val explore = {
        viewModel.onExploreClick()
        context.startActivity(viewModel.createSearch())
    }
    // The user's own link: share it from the refer-a-friend screen instead.
    val referFriend = { navController.navigate(ReferFriendRootDestination(NavigationSource.Invitation, openInviteLinkSharing = true)) }
    // OwnLink offers only sharing the user's own link, Expired only exploring, and AlreadyTraveled
    // offers both actions.
    when (errorType) {
        ErrorType.OwnLink -> ErrorOwnLinkScreen(onShareLinkClick = referFriend)
        ErrorType.Expired -> ErrorLinkExpiredScreen(onExploreClick = explore)
        ErrorType.AlreadyTraveled -> ErrorExistingAccountScreen(onReferFriendClick = referFriend, onExploreClick = explore)
    }
}

@Composable
internal fun InvitationLoginSuccessScreen(successType: SuccessType, navController: NavController) {
    val viewModel: InvitationLoginSuccessViewModel = koinViewModel()
    // The search contracts are injected here directly because this screen's view model only tracks
    // display.
    val searchScreenNavContracts: ISearchScreenNavContracts = koinInject()
    val context = LocalContext.current
    // Unit key: tracked once when the screen enters composition, whatever successType is.
    LaunchedEffect(Unit) { viewModel.onDisplay() }
    when (successType) {
        // An existing account just goes back; a new sign-up is sent to search instead. Unlike on
        // the error screen, no click event is tracked for this explore action.
        SuccessType.SignedIn -> LoginSuccessScreen(onContinueClick = { navController.navigateUp() })
        SuccessType.NewSignUp -> LoginSuccessNewSignUpScreen(
            onExploreClick = { context.startActivity(searchScreenNavContracts.createSearchScreen(Source.REFER_FRIEND)) },
        )
    }
}

@Composable
internal fun LoginSuccessScreen(onContinueClick: () -> Unit) {
    LoginSuccessContent(
        title = stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_title_ready_to_travel),
        button = stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_button_continue_to_account),
        onClick = onContinueClick,
    )
}

@Composable
internal fun LoginSuccessNewSignUpScreen(onExploreClick: () -> Unit) {
    LoginSuccessContent(
        title = stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_title_thanks_for_signing_up),
        button = stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_button_explore_kiwi),
        onClick = onExploreClick,
    )
}

@Composable
private fun LoginSuccessContent(title: String, button: String, onClick: () -> Unit) {
    // Both success variants carry the same test tag, so a test can't tell them apart by tag alone.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("login_success_screen"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Weight 1 gives the illustration all the height left after the texts and button, so those
        // sit at the bottom of the screen.
        Image(
            painter = Illustrations.Success,
            contentDescription = null,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Text(text = title, style = OrbitTheme.typography.title1)
        Text(text = stringResource(R.string.mobile_mmb_refer_a_friend_login_successful_description_we_sent_you_email))
        ButtonPrimary(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(button) }
    }
}
