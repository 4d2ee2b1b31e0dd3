/*
 * Hosts the fare-lock ordering flow. It holds one view model for the whole flow, a nav host for
 * the steps, dialogs and bottom sheets, a back handler that asks before leaving, and an optional
 * debug settings button. The shared view model is passed to every step, so all steps read and
 * write the same state. Its error state and navigation actions arrive as effects and become
 * navigation calls. Any dialog on top of the back stack is popped before an error dialog is
 * pushed, so at most one such dialog is stacked.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockError
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.FareLockScreenViewModel.NavigationAction
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockOfferCategorySheet
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockTravelersSheet
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.ItineraryBottomSheet
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.ChosenOfferSoldOutDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.CloseDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.FlightSoldOutDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.GenericErrorDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.OffersSoldOutDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceChangeDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceOverLimitDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.login.LoginScreen
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview.OverviewScreen
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.InformationScreen
import com.draviria.android.feature.webview.api.domain.WebViewPage
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.navigation.NavHost
import com.draviria.android.shared.ui.navigation.bottomsheet.ModalBottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.bottomSheet
import com.draviria.android.shared.ui.navigation.bottomsheet.rememberM3BottomSheetNavigator
import androidx.navigation.compose.rememberNavController
import com.draviria.navigationcompose.typed.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.utils.plus
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
internal fun FareLockScreen(
    onFinish: () -> Unit,
    onResumeBooking: () -> Unit,
    onShowPayment: (WebViewPage) -> Unit,
    onShowHelp: () -> Unit,
    onShowHome: () -> Unit,
    onShowLink: (url: String, title: String) -> Unit
) {
    // One view model instance for the whole flow. Steps, the payment dialog and the navigation
    // effects all receive this same object.
    val screenViewModel: FareLockScreenViewModel = koinViewModel()
    // The itinerary, offer and travelers sheets are bottom sheets, shown by their own navigator.
    val bottomSheetNavigator = rememberM3BottomSheetNavigator()
    // The controller is built with the bottom-sheet navigator so the bottomSheet destinations in
    // the nav host can resolve. The ModalBottomSheet below draws them from that same navigator.
    val navController = rememberNavController(bottomSheetNavigator)
    // Installs the back handler that opens the close-confirmation dialog. It only listens while no
    // dialog is on top and the price widget is collapsed.
    ExitDialog(navController, screenViewModel)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OrbitTheme.colors.surface.main)
    ) {
        // The nav host and the debug button share this Box, so the button floats over whichever
        // step is shown.
        NavHost(screenViewModel, navController, onFinish, onResumeBooking, onShowHelp, onShowLink)
        DebugSettingsButton(navController)
    }
    // Sits outside the Box. It renders whichever bottom-sheet entry the navigator currently holds.
    ModalBottomSheet(bottomSheetNavigator)
    // Turns view-model errors and navigation actions into calls on this controller and on the host
    // callbacks.
    NavigationEffects(screenViewModel, navController, onShowPayment, onShowHome)
}

@Composable
private fun BoxScope.DebugSettingsButton(controller: NavHostController) {
    // The provider decides whether the debug button exists and supplies the settings dialog
    // content.
    val provider = koinInject<IAdditionalFareLockViewsProvider>()
    // Read once and kept with remember, so a later change to provider.visible is not picked up by
    // this composition.
    val isVisible = remember { provider.visible }
    if (isVisible) {
        FloatingActionButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(WindowInsets.navigationBars.union(WindowInsets.ime).asPaddingValues() + PaddingValues(16.dp)),
            onClick = { controller.navigate(Destinations.FareAdditionalSettingsDialog) }
        ) {
            FareLockSettingsIcon()
        }
    }
}

@Composable
private fun ExitDialog(navController: NavHostController, model: FareLockScreenViewModel) {
    // While the price widget is expanded, the back handler below is disabled.
    val expandedPriceWidget by model.expandedPriceWidget.collectAsStateWithLifecycle()
    // Remembered per controller, so the mapped flow is not rebuilt on every recomposition. It
    // recomputes on each back-stack change and starts as true before the first entry is emitted.
    val isScreenOnTop by remember(navController) {
        navController.currentBackStackEntryFlow.map {
            !navController.isDialogShown()
        }
    }.collectAsStateWithLifecycle(initialValue = true)

    // Disabled when a dialog destination is current, so back presses there fall through to other
    // handlers instead of stacking a second close dialog.
    BackHandler(enabled = isScreenOnTop && !expandedPriceWidget) {
        // The tracking call runs before the close dialog is pushed.
        model.trackLeavingDialogDisplayed()
        navController.navigate(Destinations.CloseDialog)
    }
}

@Composable
private fun NavHost(
    model: FareLockScreenViewModel,
    controller: NavHostController,
    onFinish: () -> Unit,
    onResumeBooking: () -> Unit,
    onShowHelp: () -> Unit,
    onShowLink: (String, String) -> Unit
) {
    // The flow starts at Overview. Its route pattern comes from the destination's serializer,
    // which the typed navigation helpers use.
    NavHost(navController = controller, startDestination = createRoutePattern(Destinations.Overview.serializer())) {
        composable<Destinations.Overview> {
            overviewScreen(model, controller, onShowHelp)
        }
        composable<Destinations.Information> {
            informationScreen(model, controller, onShowHelp)
        }
        // Payment is a dialog destination with no UI of its own. See paymentScreen.
        dialog<Destinations.Payment> {
            paymentScreen(model, controller)
        }
        // Login is the only destination here that sets custom transitions: a plain fade in and
        // fade out.
        composable<Destinations.Login>(
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() }
        ) {
            loginScreen(model, controller)
        }
        bottomSheet<Destinations.ItinerarySheet> {
            itinerarySheetScreen(onShowLink, controller)
        }
        bottomSheet<Destinations.TravelersSheet> {
            travelersSheetScreen(controller)
        }
        bottomSheet<Destinations.OfferCategorySheet> {
            offerCategorySheetScreen(controller)
        }
        dialog<Destinations.CloseDialog> {
            closeDialogScreen(onFinish, controller)
        }
        // The price dialogs read their prices from the destination object, which is created from
        // the FareLockError in showErrorDialog.
        dialog<Destinations.PriceChangeDialog> {
            priceChangeScreen(onFinish)
        }
        dialog<Destinations.PriceOverLimitDialog> {
            priceOverLimitScreen(onResumeBooking, onFinish)
        }
        dialog<Destinations.SoldOutDialog> {
            soldOutScreen(onFinish)
        }
        dialog<Destinations.ChosenOfferCategorySoldOutDialog> {
            chosenOfferCategorySoldOutScreen(onResumeBooking)
        }
        dialog<Destinations.OffersSoldOutDialog> {
            offersSoldOutScreen(onResumeBooking, onFinish)
        }
        dialog<Destinations.GenericErrorDialog> {
            genericErrorScreen(onFinish)
        }
        dialog<Destinations.FareAdditionalSettingsDialog> {
            fareAdditionalSettingsScreen(controller)
        }
    }
}

@Composable
private fun overviewScreen(model: FareLockScreenViewModel, controller: NavHostController, onShowHelp: () -> Unit) {
    CurrentScreenEffect(model, IFareLockStep.OverviewStep)
    // The controller's navigate is handed over as a callback, so the overview chooses its next
    // destination itself.
    OverviewScreen(model, controller::navigate, onShowHelp)
}

@Composable
private fun informationScreen(model: FareLockScreenViewModel, controller: NavHostController, onShowHelp: () -> Unit) {
    CurrentScreenEffect(model, IFareLockStep.ReviewInformationStep)
    InformationScreen(fareLockScreenViewModel = model, onNavigateUp = { controller.navigateUp() }, onShowHelp = onShowHelp)
}

/** Opens the payment page once, then leaves this dialog destination. */
@Composable
private fun paymentScreen(model: FareLockScreenViewModel, controller: NavHostController) {
    // Keyed on the model, so it runs once while this entry stays composed. The entry is popped
    // only after redirectToPayment returns.
    LaunchedEffect(model) {
        model.redirectToPayment()
        controller.popBackStack()
    }
}

@Composable
private fun loginScreen(model: FareLockScreenViewModel, controller: NavHostController) {
    CurrentScreenEffect(model, IFareLockStep.LoginStep)
    // The login result is handled by LoginFinishedAction, which is given both the controller and
    // the view model.
    LoginScreen(LoginFinishedAction(controller, model))
}

@Composable
private fun itinerarySheetScreen(onShowLink: (String, String) -> Unit, controller: NavHostController) {
    // Each sheet closes itself by navigating up, which removes only the sheet's own entry.
    ItineraryBottomSheet(onShowLink) { controller.navigateUp() }
}

@Composable
private fun travelersSheetScreen(controller: NavHostController) {
    FareLockTravelersSheet { controller.navigateUp() }
}

@Composable
private fun offerCategorySheetScreen(controller: NavHostController) {
    FareLockOfferCategorySheet { controller.navigateUp() }
}

@Composable
private fun closeDialogScreen(onFinish: () -> Unit, controller: NavHostController) {
    // Confirming ends the whole flow through onFinish. Dismissing just pops the dialog.
    CloseDialog(onFinish) { controller.navigateUp() }
}

@Composable
private fun Destinations.PriceChangeDialog.priceChangeScreen(onFinish: () -> Unit) {
    // fromPrice and toPrice come from the PriceChanged error that was carried into this
    // destination.
    PriceChangeDialog(fromPrice = priceChange.fromPrice, toPrice = priceChange.toPrice, onBackToSearch = onFinish)
}

@Composable
private fun Destinations.PriceOverLimitDialog.priceOverLimitScreen(onResumeBooking: () -> Unit, onFinish: () -> Unit) {
    // The over-limit dialog lets the user either resume booking or finish the flow.
    PriceOverLimitDialog(priceOverLimit.fromPrice, priceOverLimit.toPrice, onResumeBooking, onFinish)
}

@Composable
private fun soldOutScreen(onFinish: () -> Unit) {
    FlightSoldOutDialog(onFinish)
}

@Composable
private fun chosenOfferCategorySoldOutScreen(onResumeBooking: () -> Unit) {
    ChosenOfferSoldOutDialog(onResumeBooking)
}

@Composable
private fun offersSoldOutScreen(onResumeBooking: () -> Unit, onFinish: () -> Unit) {
    OffersSoldOutDialog(onResumeBooking, onFinish)
}

@Composable
private fun genericErrorScreen(onFinish: () -> Unit) {
    GenericErrorDialog(onFinish)
}

@Composable
private fun fareAdditionalSettingsScreen(controller: NavHostController) {
    // The provider returns a composable lambda, which is invoked right away. Its dismiss callback
    // pops this dialog entry.
    koinInject<IAdditionalFareLockViewsProvider>().additionalSettingsDialog { controller.popBackStack() }()
}

@Composable
private fun NavigationEffects(
    model: FareLockScreenViewModel,
    controller: NavHostController,
    onShowPayment: (WebViewPage) -> Unit,
    onShowHome: () -> Unit
) {
    // A null error does nothing. Any non-null error goes through showErrorDialog.
    NavigationEffect(model.fareLockErrorState) { error ->
        error?.let { showErrorDialog(controller, it) }
    }
    // Actions not matched below fall into else and do nothing here.
    NavigationEffect(model.navigationAction) { navigationAction ->
        when (navigationAction) {
            is NavigationAction.RedirectBackToHome -> onShowHome()
            is NavigationAction.RedirectToNextStep -> {
                // Moves to the step's route. The options object is built from the model and the
                // action.
                controller.navigate(navigationAction.step.route, TrackNavigationOptions(model, navigationAction))
            }

            is NavigationAction.WebPageAction -> {
                // The page is handed to the host, which opens it outside this nav host.
                onShowPayment(navigationAction.page)
            }

            is NavigationAction.ShowOrderCreationFailedDialog -> {
                // Uses the generic error dialog after popping any dialog already shown.
                showOrderCreationFailed(controller)
            }

            else -> Unit
        }
    }
}

/**
 * Reports the given step to the view model once, when this effect enters the composition.
 */
@Composable
internal fun CurrentScreenEffect(model: FareLockScreenViewModel, step: IFareLockStep) {
    // Keyed on Unit, so it runs once each time the calling destination enters composition, for
    // example again when the user navigates back to that step.
    LaunchedEffect(key1 = Unit) {
        model.setCurrentStep(step)
    }
}

/**
 * Pops only when the top entry is a dialog, so a step screen or bottom sheet is never removed
 * here.
 */
private fun hideShownDialog(navController: NavHostController) {
    if (navController.isDialogShown()) {
        navController.popBackStack()
    }
}

private fun showOrderCreationFailed(navController: NavHostController) {
    // The shown dialog is popped first, so the generic error replaces it rather than stacking on
    // it.
    hideShownDialog(navController)
    navController.navigate(Destinations.GenericErrorDialog)
}

/**
 * Example: if PriceChanged arrives while the close dialog is open, the close dialog is popped and
 * PriceChangeDialog is pushed in its place.
 */
private fun showErrorDialog(navController: NavHostController, error: FareLockError) {
    hideShownDialog(navController)
    // Outdated and NoError navigate nowhere. The shown dialog is still hidden, because
    // hideShownDialog has already run.
    when (error) {
        is FareLockError.PriceChanged -> {
            navController.navigate(Destinations.PriceChangeDialog(error))
        }

        is FareLockError.PriceOverLimit -> {
            navController.navigate(Destinations.PriceOverLimitDialog(error))
        }

        is FareLockError.FlightSoldOut -> {
            navController.navigate(Destinations.SoldOutDialog)
        }

        is FareLockError.NoInitialData -> {
            navController.navigate(Destinations.GenericErrorDialog)
        }

        is FareLockError.OffersSoldOut -> {
            navController.navigate(Destinations.OffersSoldOutDialog)
        }

        is FareLockError.ChosenOfferCategorySoldOut -> {
            navController.navigate(Destinations.ChosenOfferCategorySoldOutDialog)
        }

        is FareLockError.Outdated,
        is FareLockError.NoError -> {
            // no-op
        }
    }
}

/**
 * Returns false when the back stack is empty. Returns true only when the current entry's
 * destination comes from the dialog navigator.
 */
private fun NavHostController.isDialogShown(): Boolean =
    currentBackStackEntry?.destination is DialogNavigator.Destination
