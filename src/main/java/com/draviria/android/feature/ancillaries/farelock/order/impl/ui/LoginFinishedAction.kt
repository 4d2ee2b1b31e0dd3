/*
 * Runs when login finishes: it leaves the current destination, then tells the view model.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.navigation.NavHostController

internal class LoginFinishedAction(
    private val navController: NavHostController,
    private val viewModel: FareLockScreenViewModel
) : () -> Unit {
    override fun invoke() {
        // The navigation step happens first, so the view model is notified after the login
        // destination is left.
        navController.navigateUp()
        viewModel.onLoginFinished()
    }
}
