/*
 * Renders the close dialog, giving it the injected finish callback and a navigate-up callback
 * bound to the shared nav controller.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.CloseDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

internal class CloseDialogScreen(
    private val onFinish: () -> Unit,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(dialog: Destinations.CloseDialog, backStackEntry: NavBackStackEntry) {
        // Both arguments are positional, so onFinish must stay first and the navigate-up callback
        // second.
        CloseDialog(onFinish, CloseDialogNavigateUp(navController))
    }
}
