/*
 * Renders the itinerary bottom sheet, forwarding the injected two-string link callback unchanged
 * and adding a navigate-up callback bound to the shared nav controller.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.ItineraryBottomSheet
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

internal class ItinerarySheetScreen(
    private val onShowLink: (String, String) -> Unit,
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(bottomSheet: Destinations.ItinerarySheet, backStackEntry: NavBackStackEntry) {
        // Both callbacks are positional, so the link handler must stay first and the navigate-up
        // callback second.
        ItineraryBottomSheet(
            onShowLink,
            ItinerarySheetNavigateUp(navController),
        )
    }
}
