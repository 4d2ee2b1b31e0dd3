/*
 * Renders the offers sold-out dialog and passes the two constructor callbacks on in order, resume
 * booking first and finish second; the destination and back stack entry are not read.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.OffersSoldOutDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

@Suppress("FunctionNaming")
internal class OffersSoldOutDialogContent(private val onResumeBooking: () -> Unit, private val onFinish: () -> Unit) {

    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(dialog: Destinations.OffersSoldOutDialog, entry: NavBackStackEntry) {
        OffersSoldOutDialog(
            onResumeBooking,
            onFinish
        )
    }
}
