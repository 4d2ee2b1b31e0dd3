package com.draviria.android.feature.billingdetails.ui.controls.navhost

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.BillingDetailsRootDestination
import com.draviria.android.feature.billingdetails.ui.controls.form.BillingDetailsFormScreen
import com.draviria.android.feature.billingdetails.ui.controls.form.DeleteConfirmationDialog
import com.draviria.android.feature.billingdetails.ui.controls.form.DeleteConfirmationViewModel
import com.draviria.android.feature.billingdetails.ui.controls.form.DiscardChangesAlertDialog
import com.draviria.android.feature.billingdetails.ui.controls.list.BillingDetailsListScreen
import com.draviria.android.feature.billingdetails.ui.controls.list.NoInternetAlertDialog
import com.draviria.android.feature.billingdetails.ui.controls.list.picker.BillingDetailsPickerScreen
import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.dialog
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.android.shared.ui.navigation.picker
import com.draviria.navigationcompose.typed.createRoutePattern
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the graph opens on the list and reports `PROFILE` as the source to every form.
 */
fun NavGraphBuilder.billingDetailsNavigation(
    navController: NavController,
    startDestination: String = createRoutePattern<Destinations.BillingDetailsList>(),
    source: Source = Source.PROFILE,
    nationalityPickerNavContracts: NationalityPickerNavContracts
) {
    billingDetailsNavigationGraph(
        navController = navController,
        startDestination = startDestination,
        source = source,
        onNavigateUp = navController::navigateUp,
        nationalityPickerNavContracts = nationalityPickerNavContracts
    )
}

private fun NavGraphBuilder.billingDetailsNavigationGraph(
    navController: NavController,
    startDestination: String,
    source: Source,
    onNavigateUp: () -> Unit,
    nationalityPickerNavContracts: NationalityPickerNavContracts,
    billingDetails: BillingDetails? = null
) {
    // `startDestination` must be the route pattern of one of the destinations registered in this
    // block, or building the graph fails.
    navigation<BillingDetailsRootDestination>(
        startDestination = startDestination,
    ) {
        destinationAdd(navController, source)
        destinationEdit(navController, source)
        // From `billingDetailsNavigation` this is always null, so the local edit form opens
        // without details.
        destinationEditLocal(billingDetails, navController, source, onNavigateUp)
        destinationList(navController, onNavigateUp)
        // The same null reaches the picker, so `selectedId` is null and nothing starts
        // preselected.
        destinationSelect(billingDetails, navController, onNavigateUp)
        // The nationality picker is registered inside the billing root graph, so its destinations
        // share this graph's back stack with the forms.
        nationalityPickerNavContracts.navigationGraph(this, navController)
        destinationDelete(navController)
        destinationDiscardChanges(navController)
        destinationNoInternet(navController)
    }
}

private fun NavGraphBuilder.destinationAdd(navController: NavController, source: Source) {
    picker<Destinations.AddBillingDetails> {
        BillingDetailsFormScreen(
            source = source,
            routePattern = createRoutePattern<Destinations.AddBillingDetails>(),
            navController = navController,
            onNavigateUp = { navController.popBackStack() },
        )
    }
}

/**
 * Creates a picker destination for editing billing details with a slide-up transition.
 *
 * @receiver The NavGraphBuilder to register the destination with
 * @param navController The [NavController] for screen navigation
 * @param source The [Source] indicating where the edit form was opened from
 */
private fun NavGraphBuilder.destinationEdit(navController: NavController, source: Source) {
    picker<Destinations.EditBillingDetails> {
        BillingDetailsFormScreen(
            source = source,
            routePattern = createRoutePattern<Destinations.EditBillingDetails>(),
            navController = navController,
            onNavigateUp = { navController.popBackStack() },
            details = this.billingDetails
        )
    }
}

/**
 * Creates a composable destination for editing local billing details passed to the graph.
 *
 * @receiver The NavGraphBuilder to register the destination with
 * @param billingDetails The billing details to edit
 * @param navController The [NavController] for screen navigation
 * @param source The [Source] indicating where the edit local form was opened from
 * @param onNavigateUp Callback to navigate back
 */
private fun NavGraphBuilder.destinationEditLocal(
    billingDetails: BillingDetails?,
    navController: NavController,
    source: Source,
    onNavigateUp: () -> Unit
) {
    // Unlike add and edit, this is a plain `composable`, not a `picker`, so it does not get the
    // picker presentation.
    composable<Destinations.EditLocalBillingDetails> {
        BillingDetailsFormScreen(
            source = source,
            routePattern =
                createRoutePattern<Destinations.EditLocalBillingDetails>(),
            navController = navController,
            onNavigateUp = onNavigateUp,
            details = billingDetails
        )
    }
}

/**
 * Creates a composable destination for the billing details list.
 *
 * @receiver The NavGraphBuilder to register the destination with
 * @param navController The [NavController] for screen navigation
 * @param onNavigateUp Callback to navigate back
 */
private fun NavGraphBuilder.destinationList(navController: NavController, onNavigateUp: () -> Unit) {
    composable<Destinations.BillingDetailsList> {
        BillingDetailsListScreen(
            navController = navController,
            onNavigateUp = onNavigateUp
        )
    }
}

/**
 * Creates a composable destination for selecting billing details.
 *
 * @receiver The NavGraphBuilder to register the destination with
 * @param billingDetails The currently selected billing details, if any
 * @param navController The [NavController] for screen navigation
 * @param onNavigateUp Callback to navigate back
 */
private fun NavGraphBuilder.destinationSelect(
    billingDetails: BillingDetails?,
    navController: NavController,
    onNavigateUp: () -> Unit
) {
    composable<Destinations.SelectBillingDetails> {
        // The selected id is ignored and choosing just navigates up. The lambda is remembered per
        // `onNavigateUp` so recompositions keep the same instance.
        BillingDetailsPickerScreen(
            navController = navController,
            preselectedBillingDetailsId = billingDetails?.id,
            onConfirmClick = remember(onNavigateUp) { { _: String -> onNavigateUp() } },
            onNavigateUp = onNavigateUp
        )
    }
}

/**
 * Creates a dialog destination for deleting billing details confirmation.
 *
 * @receiver The NavGraphBuilder to register the dialog with
 * @param navController The [NavController] for dialog navigation
 */
private fun NavGraphBuilder.destinationDelete(navController: NavController) {
    dialog<Destinations.Delete> {
        DeleteConfirmationDialog(
            viewModel = koinViewModel<DeleteConfirmationViewModel> {
                // The `billingDetails` here is the field of the `Delete` route arguments, not a
                // graph parameter, so the view model gets whatever was put into the `Delete`
                // route.
                parametersOf(billingDetails)
            },
            navController = navController
        )
    }
}

/**
 * Creates a dialog destination for discard changes confirmation.
 *
 * @receiver The NavGraphBuilder to register the dialog with
 * @param navController The [NavController] for dialog navigation
 */
private fun NavGraphBuilder.destinationDiscardChanges(navController: NavController) {
    dialog<Destinations.DiscardChanges> {
        DiscardChangesAlertDialog(navController = navController)
    }
}

/**
 * Creates a dialog destination for no internet connection alert.
 *
 * @receiver The NavGraphBuilder to register the dialog with
 * @param navController The [NavController] for dialog navigation
 */
private fun NavGraphBuilder.destinationNoInternet(navController: NavController) {
    dialog<Destinations.NoInternet> {
        NoInternetAlertDialog(
            onDismiss = { navController.popBackStack() }
        )
    }
}
