/*
 * Shows the fare lock account list. The public ListScreen gets its view model and web view
 * contracts from Koin and collects the view model's state flows. It then shows either a web fare
 * lock page or the stateless ListScreen, which picks its body from the LoadingState. Taps in the
 * stateless screen come back as ListScreenEvent values and are turned into view model calls. The
 * view model emits navigation actions, and NavigationActionHandler turns them into NavController
 * routes or NavigationHelper calls.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.ancillaries.farelock.account.impl.R
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockList
import com.draviria.android.feature.ancillaries.farelock.account.impl.navigation.Destinations
import com.draviria.android.feature.ancillaries.farelock.account.impl.navigation.NavigationHelper
import com.draviria.android.feature.ancillaries.farelock.account.impl.remoteconfig.FareLockInWebViewAbTest
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.shared.remoteconfig.ui.isEnabled
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Instant
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
public fun ListScreen(
    navController: NavController,
) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so its state and flows
    // outlive recomposition and configuration changes.
    val viewModel: ListScreenViewModel = koinViewModel()
    val webViewNavContracts: IWebViewNavContracts = koinInject()
    // Each flow is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes this function.
    val activeFareLocks by viewModel.activeFareLocks.collectAsStateWithLifecycle()
    val expiredFareLocks by viewModel.expiredFareLocks.collectAsStateWithLifecycle()
    val loadingState by viewModel.loadingState.collectAsStateWithLifecycle()
    val clock by viewModel.clock.collectAsStateWithLifecycle()
    val isSwipeRefreshing by viewModel.swipeRefreshing.collectAsStateWithLifecycle()

    // The web view variant is used unless the user still has to sign in.
    if (FareLockInWebViewAbTest.isEnabled() && loadingState != LoadingState.SignIn) {
        // Only the content switches here: the LaunchedEffect and NavigationActionHandler below sit
        // outside this if, so they also run in the web view variant.
        webViewNavContracts.WebViewScreen(
            page = WebViewPage.FareLock(),
            navController = navController,
            modifier = Modifier,
        )
    } else {
        ListScreen(
            loadingState = loadingState,
            clock = clock,
            activeFareLocks = activeFareLocks,
            expiredFareLocks = expiredFareLocks,
            isSwipeRefreshing = isSwipeRefreshing,
            onNavigateUp = navController::navigateUp,
            onListScreenEvent = { event ->
                when (event) {
                    is ListScreenEvent.OnBookNowClick -> viewModel.onBookNowClick(event.fareLock)
                    is ListScreenEvent.OnExpiredFareLockClick -> viewModel.sendNavigationAction(
                        ListScreenViewModel.NavigationAction.OpenFareLockDetail(
                            event.fareLockId,
                        )
                    )
                    // The expired-item click above builds an OpenFareLockDetail action directly,
                    // while these events go to view model handlers, which decide what happens.
                    ListScreenEvent.OnLearnMoreClick -> viewModel.onLearnMoreClick()
                    ListScreenEvent.OnShowMoreActiveClick -> viewModel.onShowMoreActiveClick()
                    ListScreenEvent.OnShowMoreExpiredClick -> viewModel.onShowMoreExpiredClick()
                    ListScreenEvent.OnSignInClick -> viewModel.onSignInClick()
                    ListScreenEvent.OnStartExploringClick -> viewModel.onStartExploringClick()
                    // A failed load retries through onTryAgain, while a pull-to-refresh on loaded
                    // content goes through onSwipeReload on the next line, so the two reloads stay
                    // distinct.
                    ListScreenEvent.OnTryAgainClick -> viewModel.onTryAgain()
                    ListScreenEvent.OnSwipeReload -> viewModel.onSwipeReload()
                }
            },
        )
    }

    // Keyed on the view model, this runs onDisplayed when the screen enters composition and again
    // only if the view model instance changes, not on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }

    // The handler is composed after the content in both branches, so navigation actions are
    // collected whichever variant is shown.
    NavigationActionHandler(viewModel, navController)
}

@Composable
private fun NavigationActionHandler(viewModel: ListScreenViewModel, navController: NavController) {
    // NavigationHelper is built with the hosting activity, taken from the composition's context.
    val activity = LocalContext.current.requireActivity()
    val webViewNavContracts: IWebViewNavContracts = koinInject()
    val tabNavContracts: ITabNavigationContracts = koinInject()
    val bookingContracts: IBookingNavContracts = koinInject()
    // The remember key is only webViewNavContracts, so a new activity or other contract instance
    // alone does not rebuild the helper.
    val navigationHelper = remember(webViewNavContracts) {
        NavigationHelper(activity, bookingContracts, tabNavContracts, webViewNavContracts)
    }
    // Each emitted action is dispatched by type: detail and sign-in stay inside this feature's
    // NavController graph, while learn-more, search and booking go through NavigationHelper.
    com.draviria.android.shared.ui.compose.navigation.NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            is ListScreenViewModel.NavigationAction.OpenFareLockDetail ->
                navController.navigate(Destinations.Detail(action.fareLockId))
            // Learn-more opens through the helper's web view, not through a route in this graph.
            ListScreenViewModel.NavigationAction.OpenLearnMore ->
                navigationHelper.showLearnMoreWebView()
            // Sign-in is a Destinations route, so it is pushed on the same back stack as this
            // list.
            ListScreenViewModel.NavigationAction.OpenSignInModal ->
                navController.navigate(Destinations.SignIn)
            // Moving to search switches tabs through the tab navigation contracts instead of
            // pushing a route.
            ListScreenViewModel.NavigationAction.RedirectToSearch ->
                navigationHelper.moveTabToSearch()
            is ListScreenViewModel.NavigationAction.RedirectToBooking ->
                navigationHelper.openWebBrowser(action.redeemLink)
        }
    }
}

/**
 * Stateless variant: all state comes in as parameters and every user action leaves through
 * onListScreenEvent, so it can render any LoadingState without a view model.
 */
@Composable
internal fun ListScreen(
    loadingState: LoadingState,
    clock: Instant,
    activeFareLocks: FareLockList,
    expiredFareLocks: FareLockList,
    isSwipeRefreshing: Boolean,
    onNavigateUp: () -> Unit,
    onListScreenEvent: (ListScreenEvent) -> Unit,
) {
    // The scroll behavior's nestedScrollConnection is attached to the Scaffold below, so scrolling
    // the content collapses the large top bar until only its collapsed form is left.
    val topAppBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()

    // The test tag sits on the Scaffold, so it marks every loading state, not only the loaded
    // list.
    Scaffold(
        modifier = Modifier
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
            .testTag("fare_lock_account_list"),
        topBar = {
            TopAppBarLarge(
                title = {
                    Text(
                        text = stringResource(R.string.orbit_com_draviria_android_feature_ancillaries_farelock_account_impl_ancillary_account_fare_lock_title),
                    )
                },
                onNavigateUp = onNavigateUp,
                actions = {
                    IconButton(
                        onClick = { onListScreenEvent(ListScreenEvent.OnLearnMoreClick) },
                        content = {
                            Icon(
                                Icons.QuestionCircle,
                                contentDescription = stringResource(
                                    R.string.orbit_com_draviria_android_feature_ancillaries_farelock_account_impl_ancillary_account_fare_lock_cta_learn_more,
                                ),
                            )
                        },
                    )
                },
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
        content = { paddingValues ->
            when (loadingState) {
                // The Scaffold padding is passed on so that list content starts below the top bar.
                LoadingState.Loaded -> LoadedFareLocks(
                    clock = clock,
                    expiredFareLocks = expiredFareLocks,
                    activeFareLocks = activeFareLocks,
                    contentPadding = paddingValues,
                    isSwipeRefreshing = isSwipeRefreshing,
                    onListScreenEvent = onListScreenEvent,
                )

                // The loading state shows only the overlay, with no list behind it.
                LoadingState.Loading -> LoadingOverlay(contentPadding = paddingValues)
                // The sign-in state offers two ways out, signing in or exploring, and each sends
                // its own event.
                LoadingState.SignIn -> SignInOverlay(
                    contentPadding = paddingValues,
                    onSignInClick = { onListScreenEvent(ListScreenEvent.OnSignInClick) },
                    onStartExploringClick = { onListScreenEvent(ListScreenEvent.OnStartExploringClick) }
                )

                // The retry button sends OnTryAgainClick, which the public ListScreen maps to
                // viewModel.onTryAgain.
                LoadingState.Failed -> ErrorContentOverlay(
                    onTryAgain = { onListScreenEvent(ListScreenEvent.OnTryAgainClick) },
                    contentPadding = paddingValues
                )
            }
        },
    )
}

/**
 * A shared empty FareLockList with no items and both boolean arguments false, built once at file
 * level instead of on each use.
 */
internal val emptyFareLockList = FareLockList(persistentListOf(), false, false)
