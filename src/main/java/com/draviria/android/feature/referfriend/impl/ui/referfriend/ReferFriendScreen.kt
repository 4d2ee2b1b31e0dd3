/*
 * Builds the refer-a-friend screen from a ReferFriendViewModel. The public ReferFriendScreen
 * collects the model's state flows, calls onDisplay once per model, and passes plain values and
 * callbacks to a stateless private overload. That overload shows either an injected web view or a
 * Scaffold whose body, top-bar action and bottom button all depend on the current ScreenMode.
 * NavigationEffects runs beside the UI and turns the model's one-off navigation actions into
 * activity launches, toasts or sharing. One remembered ToastHostState is shared by the Scaffold,
 * the promo-code list and NavigationEffects, so all their toasts appear in the same host.
 */
package com.draviria.android.feature.referfriend.impl.ui.referfriend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.referfriend.api.remoteconfig.ReferFriendInWebViewAbTest
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.domain.model.ReferFriendsConnection
import com.draviria.android.feature.referfriend.impl.ui.Destinations.ReferFriend
import com.draviria.android.feature.referfriend.impl.ui.referfriend.controls.NoDataBanner
import com.draviria.android.feature.referfriend.impl.ui.referfriend.controls.PromoCodeBanner
import com.draviria.android.feature.referfriend.impl.ui.referfriend.controls.PromoCodeList
import com.draviria.android.feature.referfriend.impl.ui.referfriend.controls.ReferralsHeader
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.sharing.ui.Sharing
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.remoteconfig.ui.isEnabled
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.rememberToastHostState
import kiwi.orbit.compose.ui.foundation.contentColorFor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

/**
 * Turns each NavigationAction from model.navigationAction into a side effect. Web view, search and
 * login each start an activity, the two error kinds show a toast on the given state, and ShareUrl
 * hands its URL to Sharing.
 */
@Composable
private fun NavigationEffects(model: ReferFriendViewModel, state: ToastHostState) {
    val context = LocalContext.current
    // The activity is used both to start the search screen and to build Sharing.
    val activity = context.requireActivity()

    val scope = currentKoinScope()
    // remember(scope) resolves each contract from Koin once per scope instead of on every
    // recomposition.
    val loginRootContracts = remember(scope) { scope.get<ILoginNavContracts>() }
    val searchRootContracts = remember(scope) { scope.get<ISearchScreenNavContracts>() }
    val webViewRootContracts = remember(scope) { scope.get<IWebViewNavContracts>() }

    val sharing = Sharing(activity)
    val coroutineScope = rememberCoroutineScope()

    // stringResource is composable, so both messages are read here during composition and captured
    // by the action handler below.
    val genericErrorMessage = stringResource(R.string.mobile_mmb_refer_a_friend_link_share_error_general)
    val connectionErrorMessage = stringResource(R.string.mobile_mmb_refer_a_friend_link_share_error_connection)

    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is ReferFriendViewModel.NavigationAction.ShowWebView -> {
                // The web view contract builds an Intent for the page carried by the action, and
                // that Intent is started from the composition context.
                val intent = webViewRootContracts.createWebView(action.page)
                context.startActivity(intent)
            }
            ReferFriendViewModel.NavigationAction.FindTrip -> {
                // Search is opened with REFER_FRIEND as its source, and login below uses the same
                // source.
                activity.startActivity(searchRootContracts.createSearchScreen(Source.REFER_FRIEND))
            }
            is ReferFriendViewModel.NavigationAction.LaunchLogin -> {
                val intent = loginRootContracts.createShowLogin(Source.REFER_FRIEND)
                context.startActivity(intent)
            }

            is ReferFriendViewModel.NavigationAction.ConnectionError -> {
                // Toasts go to the host state passed in, which the Scaffold also displays.
                state.showToast(connectionErrorMessage)
            }

            is ReferFriendViewModel.NavigationAction.GeneralError -> {
                state.showToast(genericErrorMessage)
            }

            is ReferFriendViewModel.NavigationAction.ShareUrl -> {
                // Sharing runs in a coroutine from rememberCoroutineScope, which is cancelled if
                // NavigationEffects leaves composition before sharing finishes.
                coroutineScope.launch {
                    sharing.shareUrl(action.url)
                }
            }
        }
    }
}

/**
 * Destination entry point: wires ViewModel state into the stateless overload and installs
 * NavigationEffects.
 */
@Composable
fun ReferFriendScreen(arguments: ReferFriend, navController: NavController) {
    // parametersOf hands the destination arguments to the Koin definition that builds the
    // ViewModel.
    val model = koinViewModel<ReferFriendViewModel> { parametersOf(arguments) }

    val scope = currentKoinScope()
    val webViewRootContracts = remember(scope) { scope.get<IWebViewNavContracts>() }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    // connection may be null, and the Loaded branch treats null as an error.
    val connection by model.getReferFriendsConnection().collectAsStateWithLifecycle()
    val screenMode by model.screenMode.collectAsStateWithLifecycle()
    val isLinkageBeingUpdated by model.isLinkageBeingUpdated.collectAsStateWithLifecycle()

    val toastHostState = rememberToastHostState()
    // Keyed on model, so onDisplay runs when the screen first composes and again only if a
    // different model instance arrives. Nothing needs undoing on dispose.
    DisposableEffect(model) {
        model.onDisplay()
        onDispose { }
    }

    ReferFriendScreen(
        mode = screenMode,
        connection = connection,
        isLinkageBeingUpdated = isLinkageBeingUpdated,
        state = toastHostState,
        onNavigateUp = navController::navigateUp,
        onLearnMoreClick = model::onLearnMoreClick,
        onSignInClick = model::onSignInClick,
        onReloadClick = model::refresh,
        onCopyPromoCodeClicked = model::onCopyPromoCodeClicked,
        onFindTripClicked = model::onFindTripClicked,
        onShareInvitationClick = model::onShareInvitationClick,
        webViewContent = if (ReferFriendInWebViewAbTest.isEnabled() && screenMode != ReferFriendViewModel.ScreenMode.SignedOut) {
            {
                // The web view replaces the whole native layout only when the A/B test is on and
                // the user is not signed out. For example, with the test on, Loading shows the web
                // view while SignedOut still shows the native sign-in content. WebViewScreen is
                // resolved against the contracts instance through with.
                with(webViewRootContracts) {
                    WebViewScreen(
                        page = WebViewPage.ReferFriend(),
                        navController = navController,
                        modifier = Modifier.testTag("refer_a_friend_screen")
                    )
                }
            }
        } else {
            // Null makes the private overload draw the native Scaffold.
            null
        }
    )

    // Composed in both web view and native modes, so navigation actions are handled either way.
    NavigationEffects(model, toastHostState)

}

/**
 * Stateless rendering: every value and callback comes in as a parameter, so each ScreenMode can be
 * drawn just by passing values.
 */
@Composable
private fun ReferFriendScreen(
    mode: ReferFriendViewModel.ScreenMode,
    connection: ReferFriendsConnection?,
    isLinkageBeingUpdated: Boolean,
    state: ToastHostState,
    onNavigateUp: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onSignInClick: () -> Unit,
    onReloadClick: () -> Unit,
    onCopyPromoCodeClicked: () -> Unit,
    onFindTripClicked: () -> Unit,
    onShareInvitationClick: () -> Unit,
    webViewContent: (@Composable () -> Unit)?
) {

    // A non-null webViewContent takes over the whole screen, and mode, connection and the
    // callbacks are then ignored.
    if (webViewContent != null) {
        webViewContent()
    } else {
        // In native mode the learn-more top-bar action is hidden when signed out, because the
        // signed-out body carries its own learn-more link. The bottom bar draws only in Loaded.
        Scaffold(
            modifier = Modifier.testTag("refer_a_friend_screen"),
            topBar = {
                TopBar(
                    onNavigateUp = onNavigateUp,
                    onLearnMoreClick = if (mode == ReferFriendViewModel.ScreenMode.SignedOut) null else onLearnMoreClick
                )
            },
            bottomBar = {
                BottomAction(mode, isLinkageBeingUpdated, onShareInvitationClick)
            },
            toastHostState = state,
            content = { contentPadding ->
                when (mode) {
                    // Signed-out users see sign-in and learn-more buttons instead of referral
                    // data.
                    ReferFriendViewModel.ScreenMode.SignedOut -> {
                        SignedOutContent(contentPadding, onSignInClick, onLearnMoreClick)
                    }

                    ReferFriendViewModel.ScreenMode.ConnectionError -> {
                        // Only the connection error offers a retry, and that retry calls
                        // model.refresh.
                        NetworkErrorContent(contentPadding, onReloadClick)
                    }

                    ReferFriendViewModel.ScreenMode.UnknownError -> {
                        // Unknown errors get no action button.
                        GenericErrorContent(contentPadding)
                    }

                    ReferFriendViewModel.ScreenMode.Loading -> {
                        // fillMaxSize followed by wrapContentSize centers the indicator in the
                        // content area.
                        CircularProgressIndicator(Modifier.fillMaxSize().wrapContentSize())
                    }

                    ReferFriendViewModel.ScreenMode.Loaded -> {
                        // A Loaded mode with no connection falls back to the generic error instead
                        // of drawing empty data.
                        if (connection != null) {
                            // The content padding keeps the body clear of the top and bottom bars.
                            Box(modifier = Modifier.padding(contentPadding)) {
                                Content(connection, state, onFindTripClicked, onCopyPromoCodeClicked)
                            }
                        } else {
                            GenericErrorContent(contentPadding)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Centered signed-out body: illustration, title, description, then the sign-in and learn-more
 * buttons, each spaced 8 or 16 dp from the item above.
 */
@Composable
private fun SignedOutContent(
    contentPadding: PaddingValues,
    onSignInClick: () -> Unit,
    onLearnMoreClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .testTag("signed_out_state"),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth scales the illustration to the column width, which the 30 dp horizontal
            // padding narrows.
            Image(
                painter = Illustrations.ReferAFriend,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )

            Text(
                text = stringResource(R.string.mobile_mmb_refer_a_friend_logged_out_title),
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = OrbitTheme.typography.title4
            )

            Text(
                text = stringResource(R.string.mobile_mmb_refer_a_friend_logged_out_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.Center
            )

            ButtonPrimary(
                onClick = onSignInClick,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag("sign_in_button"),
                content = { Text(stringResource(R.string.mobile_mmb_refer_a_friend_logged_out_sign_in_button)) }
            )
            ButtonLinkPrimary(
                onClick = onLearnMoreClick,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .testTag("learn_more_button"),
                content = { Text(stringResource(R.string.mobile_mmb_refer_a_friend_logged_out_learn_more_button)) }
            )
        }
    }
}

/**
 * Loaded body: a referral header or empty-state banner, then the friend list and the promo banner,
 * all in one scrolling column.
 */
@Composable
private fun Content(
    connection: ReferFriendsConnection,
    state: ToastHostState,
    onFindTripClicked: () -> Unit,
    onCopyPromoCodeClicked: () -> Unit,
) {
    Surface {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column the height left in the outer column, so verticalScroll
            // has a bounded viewport. The three sections sit 8 dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .background(OrbitTheme.colors.surface.subtle)
                    .verticalScroll(rememberScrollState())
            ) {
                // With no friends and every counter at zero, the banner showing the inviter amount
                // replaces the referral header.
                if (connection.isEmpty()) {
                    NoDataBanner(connection.promoValues.inviterAmount, modifier = Modifier.padding(16.dp))
                } else {
                    ReferralsHeader(connection, modifier = Modifier.padding(16.dp))
                }

                PromoCodeList(
                    friends = connection.friends.toImmutableList(),
                    toastHostState = state,
                    onFindTripClicked = onFindTripClicked,
                    onCopyPromoCodeClick = onCopyPromoCodeClicked
                )

                // The promo banner shows whether or not any friends exist.
                PromoCodeBanner(
                    inviterAmount = connection.promoValues.inviterAmount,
                    minimumBookingValue = connection.promoValues.minimumBookingValue,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

/**
 * Connection-error state, where onButtonClick is the retry callback.
 */
@Composable
private fun NetworkErrorContent(
    contentPadding: PaddingValues,
    onButtonClick: () -> Unit
) {
    val modifier = Modifier
        .padding(contentPadding)
        .fillMaxSize()

    EmptyState(
        illustration = Illustrations.Offline,
        title = stringResource(R.string.mobile_mmb_refer_a_friend_error_title_internet_going_through_turbulence),
        modifier = modifier,
        description = stringResource(R.string.mobile_mmb_refer_a_friend_error_description_check_your_connection),
        action = {
            ButtonPrimary(
                onClick = onButtonClick,
                modifier = Modifier
                    .testTag("connection_error_button")
                    .padding(top = 16.dp),
                content = { Text(stringResource(R.string.mobile_mmb_refer_a_friend_error_button_try_again_now)) }
            )
        }
    )
}

/**
 * Generic error state with no action. It is used for UnknownError and for Loaded without a
 * connection.
 */
@Composable
private fun GenericErrorContent(
    contentPadding: PaddingValues
) {
    val modifier = Modifier
        .padding(contentPadding)
        .fillMaxSize()

    EmptyState(
        illustration = Illustrations.Error404,
        title = stringResource(R.string.mobile_mmb_refer_a_friend_error_title_unexpected_weather),
        modifier = modifier,
        description = stringResource(R.string.mobile_mmb_refer_a_friend_error_description_something_went_wrong)
    )
}

/**
 * Large top bar with back navigation. Passing null for onLearnMoreClick leaves the actions slot
 * empty.
 */
@Composable
private fun TopBar(
    onNavigateUp: () -> Unit,
    onLearnMoreClick: (() -> Unit)? = null
) {
    TopAppBarLarge(
        title = { Text(stringResource(R.string.mobile_mmb_refer_a_friend_title)) },
        onBackClick = onNavigateUp,
        actions = {
            if (onLearnMoreClick != null) {
                LearnMoreIconButton(onLearnMoreClick)
            }
        }
    )
}

/**
 * The share button is drawn only in Loaded, and every other mode leaves the bottom bar empty.
 */
@Composable
private fun BottomAction(
    mode: ReferFriendViewModel.ScreenMode,
    isLinkageBeingUpdated: Boolean,
    onShareInvitationClick: () -> Unit
) {
    if (mode == ReferFriendViewModel.ScreenMode.Loaded) {
        ButtonPrimary(
            onClick = onShareInvitationClick,
            modifier = Modifier.testTag("share_invitation_link_button"),
            content = {
                Text(stringResource(R.string.mobile_mmb_refer_a_friend_error_button_share_invitation))
                if (isLinkageBeingUpdated) {
                    // While the link is being updated, a 16 dp spinner sits after the label.
                    // contentColorFor on the primary color draws it in the same color as the label
                    // on the button background.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(16.dp),
                        color = contentColorFor(OrbitTheme.colors.primary.normal)
                    )
                }
            }
        )
    }
}

@Composable
private fun LearnMoreIconButton(onClick: () -> Unit) {
    // Info icon with no content description, whose clicks go straight to onClick.
    IconButton(
        onClick = onClick,
        modifier = Modifier.testTag("learn_more_icon_button"),
        content = {
            Icon(
                painter = Icons.Info,
                contentDescription = null
            )
        }
    )
}

/**
 * True only when all four fields are empty or zero. For example, no friends, 0 completed, 1
 * pending and 0 codes gives false, so ReferralsHeader shows.
 */
private fun ReferFriendsConnection.isEmpty() =
    friends.isEmpty() &&
            completedInvitees == 0 &&
            pendingInvitees == 0 &&
            validPromoCodes == 0

// Shares the URL carried by a ShareUrl navigation action.
private suspend fun Sharing.shareNavigationUrl(action: ReferFriendViewModel.NavigationAction) {
    // The cast assumes a ShareUrl action, and any other NavigationAction throws
    // ClassCastException.
    shareUrl((action as ReferFriendViewModel.NavigationAction.ShareUrl).url)
}
