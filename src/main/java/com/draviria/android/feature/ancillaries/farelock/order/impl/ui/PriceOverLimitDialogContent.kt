/*
 * Renders the price-over-limit dialog; among these dialog wrappers it is the only one that reads
 * its destination, taking the from and to prices out of its priceOverLimit value.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceOverLimitDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

@Suppress("FunctionNaming")
internal class PriceOverLimitDialogContent(private val onResumeBooking: () -> Unit, private val onFinish: () -> Unit) {

    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(dialog: Destinations.PriceOverLimitDialog, entry: NavBackStackEntry) {
        // The order is positional: fromPrice, then toPrice, then the resume and finish callbacks.
        PriceOverLimitDialog(
            dialog.priceOverLimit.fromPrice,
            dialog.priceOverLimit.toPrice,
            onResumeBooking,
            onFinish
        )
    }
}
