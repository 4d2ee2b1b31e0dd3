/*
 * Shows the user's credit balance from CreditBalanceViewModel, or hands the whole screen to a web
 * view page when CreditInWebViewAbTest is enabled. The stateful entry point collects the view
 * model's balance, loading and refreshing flows and starts its display and feedback-prompt work.
 * It then passes plain values to a stateless overload, which chooses between error, empty and list
 * content. A separate handler turns the view model's navigation actions into navigation-controller
 * moves, a login launch or a result for the caller. The list is built by LazyListScope extensions
 * called in a fixed order: amounts, available credit, then the history button.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.draviria.android.feature.creditbalance.api.navigation.CreditBalanceResult
import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.CreditBalance
import com.draviria.android.feature.creditbalance.impl.remoteconfig.CreditInWebViewAbTest
import com.draviria.android.feature.creditbalance.impl.ui.CreditBalanceNavigation
import com.draviria.android.feature.creditbalance.impl.ui.createCreditBalanceNavigation
import com.draviria.android.feature.creditbalance.impl.ui.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.feature.webview.api.navigation.WebViewRootDestination
import com.draviria.android.shared.remoteconfig.ui.isEnabled
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.navigate
import com.draviria.navigationcompose.typed.setResult

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.utils.plus

import kotlinx.coroutines.flow.collect

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
internal fun CreditBalanceScreen(
    navController: NavController,
) {
    // Resolved through Koin from the current ViewModelStoreOwner, so the same instance survives
    // recomposition and configuration changes.
    val viewModel = koinViewModel<CreditBalanceViewModel>()
    val navigation = createCreditBalanceNavigation()
    val webViewNavContracts = koinInject<IWebViewNavContracts>()

    // Keyed on the view model, so onDisplay runs when the screen enters composition and again only
    // if the instance changes; the empty onDispose means nothing is undone on leaving.
    DisposableEffect(viewModel) {
        viewModel.onDisplay()
        onDispose { }
    }
    NavigationActionHandler(viewModel = viewModel, navigation = navigation, navController = navController)
    // collect() with no action throws the emitted values away, so only the work inside the flow
    // matters; the collection is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.evaluateFeedbackPrompt().collect()
    }

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so a
    // backgrounded screen stops reading these flows.
    val kiwiCreditBalance = viewModel.creditBalance.collectAsStateWithLifecycle().value
    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value
    val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle().value

    // Built once per entry into composition, so child composables receive the same callbacks
    // object on every recomposition.
    val callbacks = remember { createCallbacks(viewModel) }

    CreditBalanceScreen(
        creditBalance = kiwiCreditBalance,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        callbacks = callbacks,
        onNavigateUp = { navController.navigateUp() },
        webViewContent = if (CreditInWebViewAbTest.isEnabled()) {
            {
                webViewNavContracts.WebViewScreen(
                    page = WebViewPage.KiwiCredit(),
                    navController = navController,
                    modifier = Modifier.testTag("credit_balance_screen")
                )
            }
        } else null
    )
}

@Composable
private fun NavigationActionHandler(
    viewModel: CreditBalanceViewModel,
    navigation: CreditBalanceNavigation,
    navController: NavController,
) {
    // A false login result means the user did not sign in, so the screen pops instead of staying
    // open without a session; a true result leaves it in place.
    val loginLauncher = rememberLauncherForActivityResult(
        navigation.createStartLoginResultContract(),
    ) { userLoggedIn ->
        if (!userLoggedIn) {
            navController.navigateUp()
        }
    }

    // Each action emitted by the view model is handled by exactly one branch below.
    NavigationEffect(viewModel.navigationAction) { navigationAction ->
        when (navigationAction) {
            is CreditBalanceViewModel.NavigationAction.TransactionHistoryAction -> {
                navController.navigate(Destinations.TransactionHistory)
            }
            is CreditBalanceViewModel.NavigationAction.AboutCreditAction -> {
                navController.navigate(WebViewRootDestination(WebViewPage.KiwiCreditHelp()))
            }
            is CreditBalanceViewModel.NavigationAction.SignInAction -> {
                loginLauncher.launch(Source.KIWI_CREDIT)
            }
            is CreditBalanceViewModel.NavigationAction.RequestFeedbackAction -> {
                // The feedback request only stores CreditBalanceResult(true) for the previous
                // destination; no navigation happens here.
                val result = CreditBalanceResult(true)
                navController.setResult(result)
            }
        }
    }
}

/**
 * The header is always emitted. With three credits the section adds four items (header plus three
 * rows); with none it adds two (header plus a 32dp spacer), which keeps the gap before the history
 * button.
 */
private fun LazyListScope.availableCreditItems(creditBalance: CreditBalance) {
    item {
        AvailableCreditHeader()
    }
    if (creditBalance.availableCredit.isNotEmpty()) {
        val availableCredit = creditBalance.availableCredit
        // Rows are created by position with no keys, so Compose identifies each row by its index.
        items(availableCredit.size) { currentIndex ->
            AvailableCreditItem(availableCredit[currentIndex])
        }
    } else {
        item {
            Spacer(Modifier.height(32.dp))
        }
    }
}

@Composable
private fun AvailableCreditHeader() {
    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(id = R.string.mobile_core_kiwi_com_credit_title_available_credit),
        style = OrbitTheme.typography.title3,
    )
}

@Composable
@Suppress("LongMethod")
internal fun CreditBalanceScreen(
    creditBalance: CreditBalance?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    callbacks: CreditBalanceCallbacks,
    onNavigateUp: () -> Unit,
    webViewContent: (@Composable () -> Unit)?,
) {
    // A non-null web view skips pull-to-refresh, the scaffold and the top bar entirely.
    if (webViewContent != null) {
        webViewContent()
    } else {
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = callbacks.onRefreshClick,
        )

        // The large top bar collapses as the content scrolls up and stays collapsed until the list
        // returns to its top.
        val topAppBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()

        // Nested scrolling drives the top bar only when there is history, because only then is the
        // scrolling list shown; in the error and empty states the bar stays expanded.
        Scaffold(
            modifier = Modifier
                .testTag("credit_balance_screen")
                .pullRefresh(pullRefreshState)
                .nestedScroll(
                    connection = topAppBarScrollBehavior.nestedScrollConnection,
                    enabled = (creditBalance != null && creditBalance.hasHistory),
                ),
            topBar = {
                TopBar(
                    scrollBehavior = topAppBarScrollBehavior,
                    creditBalance = creditBalance,
                    callbacks = callbacks,
                    onNavigateUp = onNavigateUp,
                )
            },
            content = { contentPadding ->
                Crossfade(targetState = isLoading, label = "isLoading") { loading -> Box {
                    // Loading is checked first, so a null balance during a load shows nothing
                    // rather than the error state. Otherwise null means the load failed, and a
                    // balance without history gets the empty state.
                    when {
                        loading -> {}
                        creditBalance == null -> {
                            ErrorContentOverlay(callbacks, contentPadding)
                        }
                        !creditBalance.hasHistory -> {
                            EmptyContentOverlay(callbacks, contentPadding)
                        }
                        else -> {
                            CreditBalanceContent(
                                creditBalance = creditBalance,
                                callbacks = callbacks,
                                contentPadding = contentPadding,
                            )
                        }
                    }
                    // Drawn last in the Box, so the refresh indicator sits above whichever content
                    // branch is shown.
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                    )
                } }
            }
        )
    }
}

@Composable
private fun TopBar(
    creditBalance: CreditBalance?,
    callbacks: CreditBalanceCallbacks,
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigateUp: () -> Unit,
) {
    TopAppBarLarge(
        title = { Text(stringResource(R.string.mobile_core_kiwi_com_credit_title_kiwi_credit)) },
        onNavigateUp = onNavigateUp,
        actions = {
            if (creditBalance != null && creditBalance.hasHistory) {
                IconButton(
                    onClick = callbacks.onAboutCreditClick,
                ) {
                    Icon(Icons.InformationCircle, contentDescription = null)
                }
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

@Composable
internal fun CreditBalanceContent(
    creditBalance: CreditBalance,
    callbacks: CreditBalanceCallbacks,
    contentPadding: PaddingValues,
) {
    // Padding combines the scaffold insets with 16dp on each side and 32dp more at the bottom. For
    // example, a 100dp top and 0dp bottom become 100dp top, 16dp start and end, and 32dp bottom.
    LazyColumn(
        modifier = Modifier
            .testTag("credit_balance_list")
            .fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = contentPadding.plus(PaddingValues(horizontal = 16.dp))
            .plus(PaddingValues(bottom = 32.dp)),
    ) {
        // The order of these calls fixes the order of items in the list.
        creditAmountsItem(creditBalance, callbacks)
        availableCreditItems(creditBalance)
        transactionHistoryButtonItem(callbacks)
    }
}

private fun LazyListScope.creditAmountsItem(
    creditBalance: CreditBalance,
    callbacks: CreditBalanceCallbacks,
) {
    item {
        // The spacer and the surface share one lazy item, so they always scroll together.
        Spacer(modifier = Modifier.height(16.dp))
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = OrbitTheme.shapes.normal,
            color = OrbitTheme.colors.surface.subtle,
        ) {
            CreditAmountsContent(
                creditBalance = creditBalance,
                callbacks = callbacks,
            )
        }
    }
}

private fun LazyListScope.transactionHistoryButtonItem(
    callbacks: CreditBalanceCallbacks,
) {
    item {
        // fillMaxWidth followed by wrapContentWidth centres the button within the full row width.
        ButtonLinkPrimary(
            onClick = callbacks.onTransactionHistoryClick,
            modifier = Modifier
                .testTag("view_transaction_history")
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentWidth(),
            content = {
                Text(stringResource(R.string.mobile_core_kiwi_com_credit_general_credit_transaction_history))
            },
        )
    }
}

@Composable
internal fun ErrorContentOverlay(
    callbacks: CreditBalanceCallbacks,
    contentPadding: PaddingValues,
) {
    // verticalScroll makes the non-scrolling empty state a scroll source, so the pull-to-refresh
    // gesture on the scaffold still reaches it. The extra 80dp at the bottom moves the artwork and
    // text above the vertical centre.
    EmptyState(
        artwork = Illustrations.NoResults,
        title = stringResource(R.string.mobile_core_kiwi_com_credit_title_something_went_wrong),
        description = stringResource(R.string.mobile_core_kiwi_com_credit_text_check_your_connection),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(bottom = 80.dp),
        actions = {
            ButtonPrimarySubtle(
                onClick = callbacks.onReloadClick,
            ) {
                Text(stringResource(R.string.mobile_core_kiwi_com_credit_general_button_reload_credits))
            }
        },
    )
}

@Composable
internal fun EmptyContentOverlay(
    callbacks: CreditBalanceCallbacks,
    contentPadding: PaddingValues,
) {
    // Uses the same scroll and padding setup as the error state, so pull-to-refresh also works
    // here; its button opens the about-credit page instead of reloading.
    EmptyState(
        artwork = Illustrations.Money,
        title = stringResource(R.string.mobile_core_kiwi_com_credit_title_refunds_will_appear_here),
        description = stringResource(R.string.mobile_core_kiwi_com_credit_text_refunds_will_appear_here),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(bottom = 80.dp),
        actions = {
            ButtonPrimarySubtle(
                onClick = callbacks.onAboutCreditClick,
                modifier = Modifier.testTag("learn_about_credit"),
            ) {
                Text(stringResource(R.string.mobile_core_kiwi_com_credit_general_learn_about_it))
            }
        },
    )
}
