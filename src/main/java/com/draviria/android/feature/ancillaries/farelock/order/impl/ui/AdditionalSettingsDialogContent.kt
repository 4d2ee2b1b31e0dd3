/*
 * Shows the additional fare-lock settings dialog. It gets the views provider from Koin and
 * supplies a dismiss action that pops this dialog off the navigation back stack.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

import org.koin.compose.koinInject

private class AdditionalSettingsDialogContent(private val navController: NavHostController) : @Composable (Destinations.FareAdditionalSettingsDialog, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(dialog: Destinations.FareAdditionalSettingsDialog, navBackStackEntry: NavBackStackEntry) {
        // The provider is resolved from Koin on each composition rather than passed to the
        // constructor.
        val additionalFareLockViewsProvider = koinInject<IAdditionalFareLockViewsProvider>()
        // The lambda given to additionalSettingsDialog pops the back stack to close the dialog.
        // The trailing parentheses invoke the returned value in place, so it composes here.
        additionalFareLockViewsProvider.additionalSettingsDialog { navController.popBackStack() }()
    }
}
