/*
 * Draws the review-information step of the fare-lock flow. It reports that step to the shared view
 * model, then shows InformationScreen. Back clicks move up the navigation stack, and help requests
 * go to the supplied callback.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.reviewinformation.InformationScreen

private class InformationDestinationContent(
    private val viewModel: FareLockScreenViewModel,
    private val navController: NavHostController,
    private val onShowHelp: () -> Unit,
) : @Composable (Destinations.Information, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(destination: Destinations.Information, navBackStackEntry: NavBackStackEntry) {
        // The view model and the ReviewInformationStep marker go to CurrentScreenEffect before the
        // screen is drawn. Each time this destination is composed, that step is the one passed
        // along.
        CurrentScreenEffect(
            viewModel,
            IFareLockStep.ReviewInformationStep
        )

        InformationScreen(
            viewModel = viewModel,
            onBackClick = { navController.navigateUp() },
            onShowHelp = onShowHelp,
        )
    }
}
