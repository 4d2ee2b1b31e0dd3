/*
 * Shows the saved billing details as a pull-to-refresh list under a collapsing large top bar, with
 * an empty state and buttons to add or edit entries. The public entry point gets a view model from
 * Koin, collects its list and loading flows, calls onDisplayed once, and passes state and
 * callbacks to the stateless internal overload. Navigation runs separately: the view model emits
 * navigation actions, and NavigationActionHandler maps each one to a typed destination on the
 * NavController. Content crossfades between the empty state and the lazy list, depending on
 * whether loading has ended with no items.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list

import androidx.compose.animation.Crossfade
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.BillingDetailsWidget
import com.draviria.android.feature.billingdetails.ui.controls.list.BaseBillingDetailsListScreenViewModel.NavigationAction.AddBillingDetailsAction
import com.draviria.android.feature.billingdetails.ui.controls.list.BaseBillingDetailsListScreenViewModel.NavigationAction.EditBillingDetailsAction
import com.draviria.android.feature.billingdetails.ui.controls.list.BaseBillingDetailsListScreenViewModel.NavigationAction.NoInternetAction
import com.draviria.android.feature.billingdetails.ui.controls.navhost.Destinations
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.navigate

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kiwi.orbit.compose.ui.utils.plus

import kotlinx.collections.immutable.ImmutableList

import org.koin.androidx.compose.koinViewModel

@Composable
fun BillingDetailsListScreen(navController: NavController, onNavigateUp: () -> Unit) {
    // The view model is resolved through Koin and is the single source of the list, the loading
    // flag and the navigation actions used below.
    val viewModel = koinViewModel<BillingDetailsListScreenViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // emitted in the background show up on return.
    val list by viewModel.billingDetails.collectAsStateWithLifecycle()
    val loading by viewModel.isLoading.collectAsStateWithLifecycle()

    // Keyed on Unit, so onDisplayed runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onDisplayed()
    }

    // Remembering the bound references keyed on the view model keeps the same function objects
    // across recompositions instead of creating new ones each time.
    BillingDetailsListScreen(
        list = list,
        loading = loading,
        onAddBillingDetailsClick = remember(viewModel) { viewModel::onAddBillingDetailsClick },
        onEditClick = remember(viewModel) { viewModel::onEditBillingDetailsClick },
        onRefresh = remember(viewModel) { viewModel::refresh },
        onNavigateUp = onNavigateUp,
    )

    // Placed after the UI but independent of it; it only consumes the view model's navigation
    // actions.
    NavigationActionHandler(viewModel = viewModel, navController = navController)
}

@Composable
private fun EmptyState(onAddBillingDetailsClick: () -> Unit, values: PaddingValues) {
    // Start and end insets are resolved against the layout direction, so RTL layouts swap them
    // correctly.
    val layoutDirection = LocalLayoutDirection.current
    // verticalScroll makes the empty content scrollable, so drags pass through nested scrolling
    // and still reach the pullRefresh modifier on the Scaffold. Scaffold insets are used for
    // start, top and end, but the bottom is a fixed 84dp instead.
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(
            start = values.calculateStartPadding(layoutDirection),
            top = values.calculateTopPadding(),
            end = values.calculateEndPadding(layoutDirection),
            bottom = 84.dp,
        )

    EmptyState(
        illustration = Illustrations.BusinessTravel,
        title = stringResource(R.string.mobile_saved_billing_billing_details_subtitle_nothing_saved),
        modifier = modifier,
        description = stringResource(R.string.mobile_saved_billing_billing_details_text_add_details),
    ) {
        // Tagged separately from the list's "button_add", so tests can tell the two add buttons
        // apart.
        ButtonPrimary(
            onClick = onAddBillingDetailsClick,
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("button_add_empty"),
        ) {
            Text(text = stringResource(R.string.mobile_saved_billing_billing_add_a_new_details))
        }
    }
}

@Composable
private fun NavigationActionHandler(viewModel: BillingDetailsListScreenViewModel, navController: NavController) {
    // The when is exhaustive over the three action types. The edit action carries the selected
    // BillingDetails into its destination.
    NavigationEffect(viewModel.navigationAction) { destination ->
        when (destination) {
            is AddBillingDetailsAction -> navController.navigate(Destinations.AddBillingDetails)
            is EditBillingDetailsAction -> navController.navigate(Destinations.EditBillingDetails(destination.billingDetails))
            is NoInternetAction -> navController.navigate(Destinations.NoInternet)
        }
    }
}

/**
 * Holds no screen data of its own, only pull-refresh and top-bar scroll state. Everything else
 * comes in as parameters.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BillingDetailsListScreen(
    list: ImmutableList<BillingDetails>,
    loading: Boolean,
    onAddBillingDetailsClick: () -> Unit,
    onEditClick: (BillingDetails) -> Unit,
    onNavigateUp: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The indicator's refreshing state follows loading directly, so it spins whenever loading is
    // true, whatever started it.
    val pullRefreshState = rememberPullRefreshState(refreshing = loading, onRefresh = onRefresh)
    // exitUntilCollapsed shrinks the large bar as content scrolls up and expands it again when
    // scrolling back to the top.
    val topAppBarScrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()

    // The top-bar nested scroll is enabled only for a non-empty list, so over the empty state the
    // large bar does not collapse.
    Scaffold(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .nestedScroll(
                topAppBarScrollBehavior.nestedScrollConnection,
                enabled = list.isNotEmpty(),
            )
            .testTag("billing_details_list_screen"),
        topBar = {
            TopAppBarLarge(
                title = { Text(text = stringResource(id = R.string.mobile_saved_billing_billing_details_text_title)) },
                onNavigateUp = onNavigateUp,
                largeElevated = true,
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
        content = { padding ->
            Box(contentAlignment = Alignment.TopStart) {
                // The indicator is declared after Content in the same Box, so it draws on top of
                // it. It gets the Scaffold padding so it appears below the top bar.
                Content(
                    list = list,
                    refreshing = loading,
                    values = padding,
                    onAddBillingDetailsClick = onAddBillingDetailsClick,
                    onEditClick = onEditClick,
                )
                PullRefreshIndicator(
                    contentPadding = padding,
                    refreshing = loading,
                    state = pullRefreshState,
                )
            }
        },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BillingDetailsList(
    list: ImmutableList<BillingDetails>,
    values: PaddingValues,
    onEditClick: (BillingDetails) -> Unit,
    onAddBillingDetailsClick: () -> Unit,
) {
    // collectionInfo reports list.size rows and one column to accessibility services. The trailing
    // add button is not counted, so three entries give CollectionInfo(3, 1) for four lazy items.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .semantics { collectionInfo = CollectionInfo(list.size, 1) }
            .testTag("billing_details_list"),
        contentPadding =
        values +
            PaddingValues(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for (details in list) {
            // The id key lets animateItemPlacement animate reorders and keeps each row's state
            // tied to its entry. Ids must be unique within the list, because LazyColumn rejects
            // duplicate keys.
            item(key = details.id) {
                // The click lambda captures this row's details, so each row reports its own entry
                // to onEditClick.
                BillingDetailsWidget(
                    details,
                    null,
                    { onEditClick(details) },
                    Modifier.animateItemPlacement(),
                )
            }
        }

        // The add button is the last lazy item, so it scrolls with the entries instead of being
        // pinned.
        item("") {
            ButtonAdd(onAddBillingDetailsClick = onAddBillingDetailsClick)
        }
    }
}

@Composable
private fun Content(
    list: ImmutableList<BillingDetails>,
    refreshing: Boolean,
    values: PaddingValues,
    onAddBillingDetailsClick: () -> Unit,
    onEditClick: (BillingDetails) -> Unit,
) {
    // With an empty list while loading, empty is false, so the list branch shows only the add
    // button. When loading ends with zero items, the screen switches to the empty state.
    val empty = !refreshing && list.isEmpty()
    // Crossfade animates only when the boolean flips, not when list contents change.
    Crossfade(empty) {
        when {
            it -> EmptyState(onAddBillingDetailsClick, values)
            else -> BillingDetailsList(list, values, onEditClick, onAddBillingDetailsClick)
        }
    }
}

@Composable
internal fun ButtonAdd(onAddBillingDetailsClick: () -> Unit) {
    // Full width with centered text, so the label stays centered when it wraps.
    ButtonPrimarySubtle(
        onClick = onAddBillingDetailsClick,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("button_add"),
    ) {
        Text(text = stringResource(R.string.mobile_saved_billing_billing_add_a_new_details), textAlign = TextAlign.Center)
    }
}
