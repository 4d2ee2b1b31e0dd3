/*
 * Shows the credit transaction history. The public composable gets the view model from Koin and
 * collects its history, loading and refreshing flows with lifecycle awareness. It wires the view
 * model's navigation actions to navigation calls and passes plain state to the internal stateless
 * composable. That composable puts the scaffold under pull-to-refresh and crossfades between a
 * spinner while loading and the loaded content. A null history shows an error state with a reload
 * button, and a list shows transaction rows; taps and refreshes go back to the view model through
 * the callbacks object.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.draviria.android.feature.creditbalance.impl.ui.transactionhistory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.draviria.android.feature.creditbalance.impl.R
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.creditbalance.impl.ui.CreditBalanceNavigation
import com.draviria.android.feature.creditbalance.impl.ui.createCreditBalanceNavigation
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import kiwi.orbit.compose.ui.utils.plus

import kotlinx.collections.immutable.ImmutableList

import org.koin.androidx.compose.koinViewModel

@Composable
public fun TransactionHistoryScreen(navController: NavController) {
    val viewModel = koinViewModel<TransactionHistoryViewModel>()
    val navigation = createCreditBalanceNavigation()
    // Registers the effect that turns view model navigation actions into navigation calls, so it
    // runs alongside the screen content.
    NavigationActionHandler(viewModel, navigation)
    val transactionHistory by viewModel.transactionHistory.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    // remember with no keys builds the callbacks once and keeps them across recompositions, so the
    // inner screen gets the same object instead of new lambdas each time.
    val callbacks = remember { createCallbacks(viewModel) }
    // The trailing lambda is the up action, which leaves this screen through navigateUp on the
    // passed controller.
    TransactionHistoryScreen(transactionHistory, isLoading, isRefreshing, callbacks) {
        navController.navigateUp()
    }
}

@Composable
private fun NavigationActionHandler(
    viewModel: TransactionHistoryViewModel,
    navigation: CreditBalanceNavigation
) {
    NavigationEffect(viewModel.navigationAction) { navigationAction ->
        when (navigationAction) {
            is TransactionHistoryViewModel.NavigationAction.BookingDetailAction -> {
                // The booking id carried by the action is passed straight to the booking detail
                // navigation.
                navigation.showBookingDetail(navigationAction.bookingId)
            }
        }
    }
}

@Composable
internal fun TransactionHistoryScreen(
    transactionHistory: ImmutableList<Transaction>?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    callbacks: TransactionHistoryCallbacks,
    onNavigateUp: () -> Unit,
) {
    // The refreshing flag comes from the view model, and a completed pull gesture calls
    // onRefreshClick.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = callbacks.onRefreshClick
    )

    // pullRefresh sits on the whole scaffold, so the pull gesture is attached above the spinner,
    // the error state and the list alike; the test tag lets UI tests find the screen.
    Scaffold(
        modifier = Modifier.testTag("transaction_history_screen").pullRefresh(pullRefreshState),
        topBar = { TopBar(onNavigateUp) }
    ) { contentPadding ->
        Crossfade(targetState = isLoading) { loading ->
            if (loading) {
                // Padding first, then fillMaxSize and wrapContentSize, centres the spinner within
                // the area left by the top bar.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                        .wrapContentSize()
                )
            } else {
                // The Box stacks the refresh indicator over whichever branch is shown; it is drawn
                // last, so it sits on top.
                Box(contentAlignment = Alignment.TopStart) {
                    // Null is the only case that shows the error state; an empty list still takes
                    // the list branch and simply renders no rows.
                    when (transactionHistory) {
                        null -> ErrorContentOverlay(callbacks, contentPadding)
                        else -> TransactionHistoryContent(transactionHistory, callbacks, contentPadding)
                    }
                    PullRefreshIndicator(isRefreshing, pullRefreshState, contentPadding)
                }
            }
        }
    }
}

@Composable
private fun TopBar(onNavigateUp: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.mobile_core_kiwi_com_credit_title_transaction_history)) },
        onNavigateUp = onNavigateUp
    )
}

@Composable
internal fun ErrorContentOverlay(
    callbacks: TransactionHistoryCallbacks,
    contentPadding: PaddingValues
) {
    // The error view fills the screen and scrolls vertically, with 80dp extra bottom padding added
    // after the scaffold padding.
    EmptyState(
        illustration = Illustrations.NoResults,
        title = stringResource(R.string.mobile_core_kiwi_com_credit_title_something_went_wrong),
        description = stringResource(R.string.mobile_core_kiwi_com_credit_text_check_your_connection),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(bottom = 80.dp)
    ) {
        // Reload uses onReloadClick, a separate callback from the onRefreshClick used by the pull
        // gesture.
        ButtonPrimarySubtle(
            onClick = callbacks.onReloadClick
        ) {
            Text(stringResource(R.string.mobile_core_kiwi_com_credit_button_reload))
        }
    }
}

@Composable
internal fun TransactionHistoryContent(
    transactionHistory: ImmutableList<Transaction>,
    callbacks: TransactionHistoryCallbacks,
    contentPadding: PaddingValues
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .testTag("transaction_history_list")
            .fillMaxSize(),
        state = listState,
        contentPadding = contentPadding + PaddingValues(bottom = 32.dp)
    ) {
        // Every row gets the same onBookingIdClick callback, and the transaction is passed to
        // TransactionItem as it is.
        items(transactionHistory) { transaction ->
            TransactionItem(transaction, callbacks.onBookingIdClick)
        }
    }
}
