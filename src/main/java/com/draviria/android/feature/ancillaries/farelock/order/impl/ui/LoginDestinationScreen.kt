/*
 * Renders the fare lock login step, sharing one FareLockScreenViewModel and one nav controller
 * between a current-screen effect and the login navigation object.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.IFareLockStep
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.steps.login.LoginScreen

internal class LoginDestinationScreen(
    private val viewModel: FareLockScreenViewModel,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(picker: Destinations.Login, backStackEntry: NavBackStackEntry) {
        // Composed ahead of LoginScreen, it reports IFareLockStep.LoginStep to the same view model
        // that LoginNavigation receives.
        CurrentScreenEffect(viewModel, IFareLockStep.LoginStep)
        LoginScreen(LoginNavigation(navController, viewModel))
    }
}
