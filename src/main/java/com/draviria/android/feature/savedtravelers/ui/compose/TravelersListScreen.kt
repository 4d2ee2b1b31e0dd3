/*
 * Renders the saved-travelers screen in three layers. The public entry point resolves the login
 * contracts, the dialogs and the event helper from Koin and the host activity. A private layer
 * then gets a view model for the given source, collects its state flows and routes its navigation
 * actions. A stateless public composable draws either an injected web view or a pull-to-refresh
 * scaffold. Inside the scaffold, the sign-in overlay wins over the empty state, which wins over
 * the list. The list holds an optional invite header, the traveler cards, an add button and, when
 * followers exist, a followers section. User actions flow back up as view model calls.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.savedtravelers.api.model.Follower
import com.draviria.android.feature.savedtravelers.api.remoteconfig.AccountPreferencesInWebViewAbTest
import com.draviria.android.feature.savedtravelers.ui.R
import com.draviria.android.feature.savedtravelers.ui.helper.SavedTravelersDialogs
import com.draviria.android.feature.savedtravelers.ui.helper.TravelerListEventNavigationHelper
import com.draviria.android.feature.savedtravelers.ui.model.TravelerSummaryVisual
import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.remoteconfig.ui.isEnabled
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.utils.plus
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

@Composable
fun TravelersListScreen(
    source: Source,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // The dialogs and the event helper both need the hosting activity, so it is taken from the
    // composition's context rather than passed in.
    val activity: AppCompatActivity = LocalContext.current.requireActivity()
    val scope = currentKoinScope()
    // Keyed on the Koin scope, so the contract is resolved once per scope instead of on every
    // recomposition.
    val loginNavContracts = remember(scope) { scope.get<ILoginNavContracts>() }
    val savedTravelersDialogs = remember(activity) { SavedTravelersDialogs(activity) }
    // The activity is not a key here. A new activity still gives a new helper, because it first
    // gives a new dialogs instance, which is a key.
    val eventHelper = remember(savedTravelersDialogs, loginNavContracts) {
        TravelerListEventNavigationHelper(
            activity,
            savedTravelersDialogs,
            loginNavContracts,
        )
    }
    // Hands off to the private overload, which is picked by its helper, dialogs and controller
    // parameter names.
    TravelersListScreen(
        source = source,
        helper = eventHelper,
        dialogs = savedTravelersDialogs,
        controller = navController,
        modifier = modifier
    )
}

@Composable
private fun TravelersListScreen(
    source: Source,
    helper: TravelerListEventNavigationHelper,
    dialogs: SavedTravelersDialogs,
    controller: NavController,
    modifier: Modifier = Modifier,
) {
    // The source is passed as a Koin parameter to the view model's definition. Koin uses it only
    // when it creates the instance, not when it returns an existing one for the same owner.
    val viewModel = koinViewModel<TravelersListViewModel>(
        parameters = { parametersOf(source) },
    )
    val scope = currentKoinScope()
    // This contract is needed only on the web view branch below, but it is resolved once per scope
    // either way.
    val webViewNavContracts = remember(scope) { scope.get<IWebViewNavContracts>() }
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below its minimum
    // state, so these values refresh only while the screen is visible.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val travelers by viewModel.travelers.collectAsStateWithLifecycle()
    val followers by viewModel.followers.collectAsStateWithLifecycle()
    val isSignInStateVisible by viewModel.isSignInStateVisible.collectAsStateWithLifecycle()
    val isEmptyStateVisible by viewModel.isEmptyStateVisible.collectAsStateWithLifecycle()

    // Keyed on the view model, so onDisplay runs when the screen enters composition or gets a new
    // view model, not on every recomposition. There is nothing to release, so onDispose is empty.
    DisposableEffect(viewModel) {
        viewModel.onDisplay()
        onDispose { }
    }

    // Without this call, the view model's navigation actions would never be acted on.
    NavigationEffect(viewModel, helper, dialogs)

    // The view model exposes invite availability as a plain property, not a flow, so it is read on
    // each recomposition of this layer.
    TravelersListScreen(
        isInviteFeatureEnabled = viewModel.isInviteTravelerFeatureEnabled,
        isLoading = isLoading,
        isSignedInStateVisible = isSignInStateVisible,
        isEmptyStateVisible = isEmptyStateVisible,
        travelers = travelers,
        followers = followers,
        onTravelerClick = viewModel::onTravelerClick,
        onFollowerClick = viewModel::onDeleteFollowerClick,
        onAddNewTraveler = viewModel::onAddTravelerClick,
        onSignInClick = viewModel::onSignInClick,
        onNavigateUp = controller::navigateUp,
        onRefresh = viewModel::onRefresh,
        webViewContent = if (AccountPreferencesInWebViewAbTest.isEnabled() && !isSignInStateVisible) {
            {
                // Built only when the A/B test is on and the sign-in state is hidden, so
                // signed-out users keep the native sign-in overlay even when the test is on.
                webViewNavContracts.WebViewScreen(
                    page = WebViewPage.SavedTravelers(),
                    navController = controller,
                    modifier = Modifier.testTag("travelers_profile_main_screen"),
                )
            }
        } else {
            // Null makes the stateless overload draw the native scaffold.
            null
        },
        modifier = modifier,
    )
}

@Suppress("CyclomaticComplexMethod")
@Composable
private fun NavigationEffect(
    model: TravelersListViewModel,
    helper: TravelerListEventNavigationHelper,
    dialogs: SavedTravelersDialogs
) = NavigationEffect(model.navigationAction) {
    // Stop-sharing is handled here because its dialog callbacks need the view model. Confirming
    // unlinks the traveler and cancelling only records the cancel for tracking. Every other action
    // goes to the helper.
    when (it) {
        is TravelersListViewModel.NavigationAction.ShowStopSharingDialog -> {
            dialogs.showUnlinkTravelerDialog(
                positiveListener = { model.unlinkTraveler(it.id) },
                negativeListener = { model.trackStopSharingCoTravelerCanceled() }
            )
        }

        else -> {
            helper.observeTravelerEvents(it)
        }
    }
}

@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TravelersListScreen(
    isInviteFeatureEnabled: Boolean,
    isLoading: Boolean,
    isSignedInStateVisible: Boolean,
    isEmptyStateVisible: Boolean,
    travelers: ImmutableList<TravelerSummaryVisual>,
    followers: ImmutableList<Follower>,
    onTravelerClick: (id: String, isCoTraveler: Boolean) -> Unit,
    onFollowerClick: (id: String) -> Unit,
    onAddNewTraveler: () -> Unit,
    onSignInClick: () -> Unit,
    onNavigateUp: () -> Unit,
    onRefresh: () -> Unit,
    webViewContent: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // A supplied web view replaces the whole native screen. Loading, the overlays, the lists and
    // the native callbacks are then all ignored.
    if (webViewContent != null) {
        webViewContent()
    } else {
        // The refresh indicator follows isLoading directly. Pulling calls onRefresh, and the
        // spinner stays up until the view model reports that loading has finished.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isLoading,
            onRefresh = onRefresh
        )
        // The large top bar collapses as the content scrolls up and expands again only once the
        // content is scrolled back to its top.
        val topBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()

        // Nested scroll reaches the top bar only when the list is shown. With either overlay
        // visible, scrolling leaves the large bar expanded.
        Scaffold(
            modifier = modifier
                .pullRefresh(pullRefreshState)
                .nestedScroll(
                    topBarScrollBehavior.nestedScrollConnection,
                    enabled = !isSignedInStateVisible && !isEmptyStateVisible
                )
                .testTag("travelers_profile_main_screen"),
            topBar = {
                TopAppBarLarge(
                    title = { Text(text = stringResource(id = R.string.mobile_traveler_list_toolbar_text)) },
                    onNavigateUp = onNavigateUp,
                    scrollBehavior = topBarScrollBehavior
                )
            }
        ) { contentPadding ->
            Box {
                // The branches are checked in order. If the sign-in and empty flags are both true,
                // only the sign-in overlay is shown.
                when {
                    isSignedInStateVisible -> {
                        SignInContentOverlay(
                            onSignInClick = onSignInClick,
                            contentPadding = contentPadding
                        )
                    }

                    isEmptyStateVisible -> {
                        EmptyContentOverlay(
                            onAddNewTraveler = onAddNewTraveler,
                            contentPadding = contentPadding
                        )
                    }

                    else -> {
                        TravelerListContent(
                            contentPadding = contentPadding,
                            isInviteFeatureEnabled = isInviteFeatureEnabled,
                            travelers = travelers,
                            followers = followers,
                            onTravelerClick = onTravelerClick,
                            onFollowerClick = onFollowerClick,
                            onAddNewTraveler = onAddNewTraveler
                        )
                    }
                }
                // Drawn after the content in the same Box, so the indicator sits on top of
                // whichever branch is shown.
                PullRefreshIndicator(isLoading, pullRefreshState, contentPadding)
            }
        }
    }
}

@Composable
private fun SignInContentOverlay(onSignInClick: () -> Unit, contentPadding: PaddingValues) {
    // The arguments are positional: illustration, title, modifier, then description. The extra
    // 80dp bottom padding sits on top of the scaffold's content padding.
    EmptyState(
        Illustrations.BusinessTravel,
        stringResource(R.string.mobile_booking_saved_travelers_title_no_saved_travelers),
        Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(bottom = 80.dp)
            .testTag("sign_in_overlay"),
        stringResource(R.string.mobile_booking_saved_travelers_text_invite_fellow_travelers),
    ) {
        // The button is the overlay's only action. It calls back into the view model's sign-in
        // handler passed down from above.
        ButtonPrimary(
            onClick = onSignInClick,
            modifier = Modifier.testTag("sign_in_button"),
            content = {
                Text(
                    text = stringResource(R.string.mobile_saved_traveler_login_button_text)
                )
            }
        )
    }
}

@Composable
private fun EmptyContentOverlay(
    onAddNewTraveler: () -> Unit,
    contentPadding: PaddingValues
) {
    // Unlike the sign-in overlay, this one scrolls vertically. That makes it a scrollable child,
    // so drags on it reach the parent's pull-refresh modifier as nested scroll events.
    EmptyState(
        Illustrations.NoResults,
        stringResource(R.string.mobile_saved_traveler_travelers_title_no_one_here),
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(bottom = 80.dp),
        stringResource(R.string.mobile_saved_traveler_travelers_text_no_one_here),
    ) {
        ButtonPrimarySubtle(
            onClick = onAddNewTraveler,
            modifier = Modifier.fillMaxWidth(),
            content = { Text(text = stringResource(R.string.mobile_traveler_list_add_button_text)) }
        )
    }
}

@Composable
private fun TravelerListContent(
    isInviteFeatureEnabled: Boolean,
    travelers: ImmutableList<TravelerSummaryVisual>,
    followers: ImmutableList<Follower>,
    contentPadding: PaddingValues,
    onTravelerClick: (id: String, isCoTraveler: Boolean) -> Unit,
    onFollowerClick: (id: String) -> Unit,
    onAddNewTraveler: () -> Unit,
) {
    // Accessibility services are told there are travelers.size rows in one column, which counts
    // only traveler cards. For example, with the invite header on, 3 travelers and 2 followers, 8
    // items are composed but 3 rows are reported.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                set(SemanticsProperties.CollectionInfo, CollectionInfo(travelers.size, 1))
            }
            .testTag("travelers_list"),
        contentPadding = contentPadding + PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Item order is fixed: invite header, traveler cards, add button, then the followers
        // section.
        if (isInviteFeatureEnabled) item {
            InviteTravelerHeader()
        }
        // The card hands back its whole visual, and this lambda reduces it to the id and
        // co-traveler flag the view model's click handler takes.
        items(travelers) { traveler ->
            TravelerItem(traveler) { onTravelerClick(it.id, it.isCoTraveler) }
        }
        // The add button is always present in the list, even when the invite header and followers
        // are absent.
        item {
            AddTravelerButton(onAddNewTraveler)
        }
        // With no followers, neither the header nor any follower cards are composed.
        if (followers.isNotEmpty()) {
            item {
                FollowersHeader()
            }
            // The card click passes the follower's id to the delete-follower handler, which leads
            // to the stop-sharing flow.
            items(followers) { follower ->
                FollowerItem(follower) { onFollowerClick(it.id) }
            }
        }
    }
}

@Composable
internal fun AddTravelerButton(onAddNewTraveler: () -> Unit) {
    // Horizontal padding is applied before fillMaxWidth, so the button spans the width minus 16dp
    // on each side, matching the cards.
    ButtonPrimarySubtle(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .testTag("add_traveler_button"),
        onClick = onAddNewTraveler,
        content = {
            Text(
                text = stringResource(R.string.mobile_traveler_list_add_button_text)
            )
        }
    )
}

@Composable
internal fun InviteTravelerHeader() {
    // Minor emphasis keeps this line visually below the traveler names.
    Text(
        text = stringResource(R.string.mobile_booking_co_traveler_saved_travelers_text_invite_fellow_travelers),
        emphasis = ContentEmphasis.Minor,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("invite_travelers_header")
    )
}

@Composable
internal fun TravelerItem(
    visual: TravelerSummaryVisual,
    onTravelerClick: (TravelerSummaryVisual) -> Unit,
) {
    // The whole card is the click target. The action title on the right is only a label, with no
    // handler of its own.
    SurfaceCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .testTag("saved_traveler_card"),
        onClick = { onTravelerClick(visual) },
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Weight 1 gives the name all width left after the action title. Long names are
                // cut to one ellipsized line, and the title keeps its full size.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("saved_traveler_name"),
                    text = visual.name,
                    style = OrbitTheme.typography.bodyLargeMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // buttonActionTitle is a string resource id, resolved here to the current locale's
                // text.
                Text(
                    text = stringResource(visual.buttonActionTitle),
                    color = OrbitTheme.colors.primary.normal,
                    fontWeight = FontWeight.Medium,
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The date of birth is shown only when the visual marks it as filled, so an
                // unfilled value is never displayed.
                if (visual.isDateOfBirthFilled) {
                    Text(
                        text = visual.dateOfBirth,
                        emphasis = ContentEmphasis.Minor,
                        modifier = Modifier.testTag("saved_traveler_dob")
                    )
                }
                // The badges are independent checks. A traveler can show several at once, always
                // in the order owner, child, co-traveler.
                if (visual.isOwner) {
                    BadgeNeutral {
                        Text(text = stringResource(R.string.mobile_saved_traveler_you_badge))
                    }
                }
                if (visual.isChild) {
                    // The icon has no content description because the badge text already says the
                    // same thing to screen readers.
                    BadgeNeutral(
                        leadingIcon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_saved_traveler_child),
                                contentDescription = null,
                            )
                        },
                    ) {
                        Text(text = stringResource(R.string.mobile_booking_child_badge_title))
                    }
                }
                if (visual.isCoTraveler) {
                    BadgeNeutral(
                        leadingIcon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_saved_traveler_cotravel),
                                contentDescription = null,
                            )
                        },
                    ) {
                        Text(text = stringResource(R.string.mobile_booking_saved_traveler_co_traveler_label_shared_details))
                    }
                }
            }
        }
    }
}

@Composable
internal fun FollowerItem(follower: Follower, onFollowerClick: (Follower) -> Unit) {
    // The follower card has no test tag, unlike the traveler card. Tapping anywhere on it calls
    // the follower handler.
    SurfaceCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        onClick = { onFollowerClick(follower) },
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 12.dp)
        ) {
            // Same layout as the traveler name: the weight and one-line ellipsis keep the
            // stop-sharing label fully visible.
            Text(
                modifier = Modifier.weight(1f),
                text = follower.name,
                style = OrbitTheme.typography.bodyLargeMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The critical color marks this as a removing action. It is text inside the card, not
            // a separate button.
            Text(
                text = stringResource(R.string.mobile_booking_saved_traveler_co_traveler_button_stop_sharing),
                color = OrbitTheme.colors.critical.normal,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Composable
internal fun FollowersHeader() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("shared_travelers_header"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 8dp spacer adds to the list's 16dp item spacing, so this section stands a little
        // further apart from the add button above it.
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.mobile_booking_saved_traveler_co_traveler_title_shared_travel_details),
            style = OrbitTheme.typography.title2
        )
        // The 4dp spacer keeps the explanation close under the title, so the two read as one
        // block.
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.mobile_booking_saved_traveler_co_traveler_text_travelers_have_access),
            emphasis = ContentEmphasis.Minor
        )
    }
}
