/*
 * A payment route that draws nothing. On entering composition it asks the view model to redirect
 * to payment, then removes itself from the back stack.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

private class PaymentDialogContent(private val viewModel: FareLockScreenViewModel, private val navController: NavHostController,) : @Composable (Destinations.Payment, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(dialog: Destinations.Payment, navBackStackEntry: NavBackStackEntry) {
        // Keyed on viewModel, so recomposition does not repeat the redirect. It only restarts if a
        // different view model instance arrives.
        LaunchedEffect(viewModel) {
            viewModel.redirectToPayment()
            navController.popBackStack()
        }
    }
}
