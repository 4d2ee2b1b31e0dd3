/*
 * Renders the chosen-offer sold-out dialog for its navigation destination and passes it only the
 * resume-booking callback given at construction; neither the destination nor the back stack entry
 * changes what is shown.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs.ChosenOfferSoldOutDialog
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

@Suppress("FunctionNaming")
internal class ChosenOfferSoldOutDialogContent(private val onResumeBooking: () -> Unit) {

    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(dialog: Destinations.ChosenOfferCategorySoldOutDialog, entry: NavBackStackEntry) {
        ChosenOfferSoldOutDialog(
            onResumeBooking
        )
    }
}
