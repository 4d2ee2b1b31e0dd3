/*
 * Draws the generic error dialog for its destination. It forwards the constructor's finish
 * callback to GenericErrorDialog and uses nothing from the destination or back stack entry.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.GenericErrorDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

internal class GenericErrorDialogContent(
    private val onFinish: () -> Unit,
) : @Composable (Destinations.GenericErrorDialog, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(dialog: Destinations.GenericErrorDialog, navBackStackEntry: NavBackStackEntry) {
        // The dialog alone decides when onFinish is called.
        GenericErrorDialog(onFinish)
    }
}
