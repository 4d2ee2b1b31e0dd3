/*
 * Renders a screen where the user picks one billing details entry from a pull-to-refresh list, can
 * add or edit entries, and confirms the choice. The public composable gets a view model from Koin,
 * parameterised with the preselected id. It collects the view model's billing details, loading
 * flag and validation error as lifecycle-aware state and passes them, together with view model
 * callbacks, into the internal composable. The internal composable keeps the current selection in
 * saveable state, seeded with the preselected id, and shows the confirm button only while that
 * selection differs from the preselection. Navigation actions emitted by the view model are turned
 * into NavController destinations by a separate handler composable.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.BillingDetailsWidget
import com.draviria.android.feature.billingdetails.ui.controls.list.BaseBillingDetailsListScreenViewModel
import com.draviria.android.feature.billingdetails.ui.controls.navhost.Destinations
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator
import com.draviria.android.shared.ui.compose.controls.pullRefresh
import com.draviria.android.shared.ui.compose.controls.rememberPullRefreshState
import com.draviria.android.shared.ui.compose.extension.nestedScroll
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.TopAppBarIcons
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBarLarge
import kiwi.orbit.compose.ui.controls.TopAppBarScrollBehavior
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Composable function for the billing details picker screen.
 * This function manages the display of the billing details picker screen.
 *
 * @param navController The NavController for handling navigation.
 * @param preselectedBillingDetailsId The id of the pre-selected billing details.
 * @param onNavigateUp A lambda function to be invoked when navigating up.
 * @param onConfirmClick A lambda function to be invoked when the confirm button is clicked.
 */
@Composable
fun BillingDetailsPickerScreen(
    navController: NavController,
    preselectedBillingDetailsId: String?,
    onConfirmClick: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // The preselected id is wrapped in SelectedBillingDetailId and handed to Koin as a creation
    // parameter for the view model.
    val viewModel: BillingDetailsPickerScreenViewModel =
        koinViewModel(parameters = { parametersOf(SelectedBillingDetailId(preselectedBillingDetailsId)) })

    val billingDetails = viewModel.billingDetails.collectAsStateWithLifecycle()
    // The error flow starts as null, so confirming is allowed until the view model actually emits
    // a validation result.
    val pickerErrorValidationResult = viewModel.errorValidationResult.collectAsStateWithLifecycle(initialValue = null)
    val isLoading = viewModel.isLoading.collectAsStateWithLifecycle()

    // Keyed on Unit, so onDisplayed runs once when this composable enters composition rather than
    // on every recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.onDisplayed()
    }

    BillingDetailsPickerScreen(
        billingDetails = billingDetails.value,
        preselectedBillingDetailsId = preselectedBillingDetailsId,
        loading = isLoading.value,
        onBillingDetailClick = viewModel::onBillingDetailClick,
        onAddBillingDetailsClick = viewModel::onAddBillingDetailsClick,
        onConfirmClick = {
            // Confirmation is blocked while the selection has a validation error
            if (pickerErrorValidationResult.value == null) {
                // The view model is told about the confirmation first, then the caller's callback
                // receives the same id.
                viewModel.onConfirmClick(it)
                onConfirmClick(it)
            }
        },
        onNavigateUp = onNavigateUp,
        onRefresh = viewModel::refresh,
        onEditClick = viewModel::onEditBillingDetailsClick,
        validationResult = pickerErrorValidationResult.value
    )

    // The handler keeps collecting navigationAction for as long as the screen is composed, so
    // edit, add and no-internet requests raised by list callbacks are acted on here.
    NavigationActionHandler(viewModel, navController)
}

/**
 * Handles navigation actions based on NavController and BillingDetailsPickerScreenViewModel.
 *
 * @param viewModel The ViewModel responsible for managing billing details picker screen actions.
 * @param navController The NavController used for navigation.
 */
@Composable
private fun NavigationActionHandler(
    viewModel: BillingDetailsPickerScreenViewModel,
    navController: NavController,
) {
    NavigationEffect(navigationAction = viewModel.navigationAction) {
        // Each of the three NavigationAction subtypes maps to one destination; the edit action
        // carries the BillingDetails object into its destination.
        when (it) {
            is BaseBillingDetailsListScreenViewModel.NavigationAction.AddBillingDetailsAction -> navController.navigate(
                Destinations.AddBillingDetails
            )
            is BaseBillingDetailsListScreenViewModel.NavigationAction.EditBillingDetailsAction -> navController.navigate(
                Destinations.EditBillingDetails(it.billingDetails)
            )
            is BaseBillingDetailsListScreenViewModel.NavigationAction.NoInternetAction -> navController.navigate(Destinations.NoInternet)
        }
    }
}

/**
 * Takes all data and callbacks as parameters; the only state it holds itself is the current
 * selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BillingDetailsPickerScreen(
    billingDetails: ImmutableList<BillingDetails>,
    preselectedBillingDetailsId: String?,
    loading: Boolean,
    validationResult: BillingDetailsPickerScreenViewModel.ErrorValidationResult?,
    onBillingDetailClick: (String) -> Unit,
    onAddBillingDetailsClick: () -> Unit,
    onConfirmClick: (String) -> Unit,
    onEditClick: (BillingDetails) -> Unit,
    onNavigateUp: () -> Unit,
    onRefresh: () -> Unit,
) {
    // refreshing follows the view model's loading flag, so the indicator shows during any load,
    // not only one started by pulling.
    val state = rememberPullRefreshState(refreshing = loading, onRefresh = onRefresh)
    // exitUntilCollapsed lets the large top bar collapse as the list scrolls; its nested scroll
    // connection is attached only while the list is non-empty, so an empty screen never collapses
    // the bar.
    val scrollBehavior = TopAppBarScrollBehavior.exitUntilCollapsed()
    // rememberSaveable keeps the selection across configuration changes; the initial value is read
    // only on first composition, so a later change to preselectedBillingDetailsId does not reset
    // it.
    var selectedBillingDetailsId by rememberSaveable { mutableStateOf(preselectedBillingDetailsId) }

    Scaffold(
        topBar = {
            TopAppBarLarge(
                title = { Text(text = stringResource(R.string.billing_details_picker_title)) },
                onNavigateUp = onNavigateUp,
                navigationIcon = TopAppBarIcons.Close,
                elevated = true,
                scrollBehavior = scrollBehavior,
            )
        },
        content = { padding ->
            Box {
                // Local state is updated before the view model is notified, so the highlight and
                // the confirm button's visibility react at once.
                BillingDetailsList(
                    list = billingDetails,
                    selectedBillingDetailsId = selectedBillingDetailsId,
                    onBillingDetailsIdSelected = {
                        selectedBillingDetailsId = it
                        onBillingDetailClick(it)
                    },
                    errorValidationResult = validationResult,
                    onAddBillingDetailsClick = onAddBillingDetailsClick,
                    onEditClick = onEditClick,
                    contentPadding = padding
                )

                // Declared after the list inside the Box, so the indicator draws on top of the
                // items.
                PullRefreshIndicator(refreshing = loading, state = state, contentPadding = padding)
            }
        },
        action = {
            ButtonConfirm(
                selectedBillingDetailsId = selectedBillingDetailsId,
                preselectedBillingDetailsId = preselectedBillingDetailsId,
                onConfirmClick = onConfirmClick
            )
        },
        modifier = Modifier
            .pullRefresh(state = state)
            .nestedScroll(connection = scrollBehavior.nestedScrollConnection, enabled = billingDetails.isNotEmpty())
            .testTag("billing_details_picker_screen")
    )
}

/**
 * Shown only when the user has moved away from the preselected entry, since confirming the
 * unchanged choice has nothing to report.
 */
@Composable
private fun ButtonConfirm(
    selectedBillingDetailsId: String?,
    preselectedBillingDetailsId: String?,
    onConfirmClick: (String) -> Unit,
) {
    // For example, with "a" preselected, tapping "b" shows the button and tapping "a" again hides
    // it; with a null preselection it appears after the first tap.
    AnimatedVisibility(
        visible = selectedBillingDetailsId != preselectedBillingDetailsId,
        enter = slideInVertically(initialOffsetY = { it * 2 }, animationSpec = tween()),
        exit = slideOutVertically(targetOffsetY = { it * 2 }, animationSpec = tween()),
    ) {
        // The let skips the callback when no id is selected, so onConfirmClick only ever receives
        // a non-null id.
        ButtonPrimary(
            onClick = { selectedBillingDetailsId?.let { onConfirmClick(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("confirm_button")
        ) {
            Text(text = stringResource(id = R.string.billing_details_picker_confirm_button))
        }
    }
}

/**
 * Lists every entry with its selection and error state, followed by a button for adding a new
 * entry.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BillingDetailsList(
    list: ImmutableList<BillingDetails>,
    errorValidationResult: BillingDetailsPickerScreenViewModel.ErrorValidationResult?,
    contentPadding: PaddingValues,
    selectedBillingDetailsId: String?,
    onBillingDetailsIdSelected: (String) -> Unit,
    onEditClick: (BillingDetails) -> Unit,
    onAddBillingDetailsClick: () -> Unit,
) {
    // Needed to resolve the scaffold's start and end insets, which swap sides in right-to-left
    // layouts.
    val layoutDirection = LocalLayoutDirection.current
    // Horizontal padding adds 16dp to the scaffold insets and top padding adds 24dp; bottom keeps
    // the scaffold inset but never goes below 24dp, so an 80dp inset stays 80dp while 10dp becomes
    // 24dp.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                // Reports list.size rows in one column to accessibility services; the trailing add
                // button is not counted.
                this[SemanticsProperties.CollectionInfo] = CollectionInfo(list.size, 1)
            }
            .testTag("billing_details_list"),
        contentPadding = PaddingValues(
            start = contentPadding.calculateStartPadding(layoutDirection) + 16.dp,
            top = contentPadding.calculateTopPadding() + 24.dp,
            end = contentPadding.calculateEndPadding(layoutDirection) + 16.dp,
            bottom = contentPadding.calculateBottomPadding().coerceAtLeast(24.dp)
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for (details in list) {
            // Keying by id lets animateItemPlacement follow an entry when the list changes order;
            // LazyColumn requires keys to be unique, so ids must not repeat.
            item(key = details.id) {
                // Only the selected entry receives the validation error; all others get null and
                // show none.
                val isSelected = details.id == selectedBillingDetailsId
                BillingDetailsWidget(
                    billingDetails = details,
                    errorValidationResult = if (isSelected) errorValidationResult else null,
                    onClick = { onBillingDetailsIdSelected(details.id) },
                    modifier = Modifier.animateItemPlacement(),
                    selected = isSelected,
                    onEditClick = { onEditClick(details) },
                )
            }
        }

        // The add button is always the last item and is still shown when the list is empty.
        item(key = "") {
            ButtonAdd(onAddBillingDetailsClick = onAddBillingDetailsClick)
        }
    }
}

/**
 * Full-width subtle button that simply forwards its click to onAddBillingDetailsClick.
 */
@Composable
internal fun ButtonAdd(
    onAddBillingDetailsClick: () -> Unit,
) {
    ButtonPrimarySubtle(modifier = Modifier
        .fillMaxWidth()
        .testTag("add_button"), onClick = { onAddBillingDetailsClick() }) {
        Text(text = stringResource(id = R.string.billing_details_picker_add_button))
    }
}
