/*
 * Renders the overview step: it first reports IFareLockStep.OverviewStep to the view model through
 * CurrentScreenEffect, then draws OverviewScreen with the same view model, a navigation callback
 * and the help callback.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.overview.OverviewScreen
import com.draviria.navigationcompose.typed.navigate

@Suppress("FunctionNaming")
internal class NavHostOverviewContent(
    private val viewModel: FareLockScreenViewModel,
    private val navController: NavHostController,
    private val onShowHelp: () -> Unit
) {

    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        overview: Destinations.Overview,
        entry: NavBackStackEntry
    ) {
        CurrentScreenEffect(viewModel, IFareLockStep.OverviewStep)
        // Navigation requests from the screen go straight to the nav controller through a bound
        // method reference; the destination and entry arguments are not read.
        OverviewScreen(
            viewModel,
            navController::navigate,
            onShowHelp
        )
    }
}
