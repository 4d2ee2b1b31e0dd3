/*
 * Renders the flight sold-out dialog with only the finish callback, so unlike the other sold-out
 * wrappers it hands the dialog no resume-booking callback; its arguments are not read.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.FlightSoldOutDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

@Suppress("FunctionNaming")
internal class SoldOutDialogContent(private val onFinish: () -> Unit) {

    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(dialog: Destinations.SoldOutDialog, navBackStackEntry: NavBackStackEntry) {
        FlightSoldOutDialog(onFinish)
    }
}
