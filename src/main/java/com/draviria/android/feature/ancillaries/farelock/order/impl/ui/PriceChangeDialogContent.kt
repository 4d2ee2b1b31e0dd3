/*
 * Turns a price-change navigation destination into the price-change dialog, passing the old and
 * new prices and a finish callback fixed at construction.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.PriceChangeDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

internal class PriceChangeDialogContent(private val onFinish: () -> Unit) {
    @Composable
    operator fun invoke(
        dialog: Destinations.PriceChangeDialog,
        entry: NavBackStackEntry,
    ) {
        // The back-stack entry is never read; only the destination's priceChange prices and the
        // stored onFinish reach the dialog.
        PriceChangeDialog(
            fromPrice = dialog.priceChange.fromPrice,
            toPrice = dialog.priceChange.toPrice,
            onFinish = onFinish,
        )
    }
}
