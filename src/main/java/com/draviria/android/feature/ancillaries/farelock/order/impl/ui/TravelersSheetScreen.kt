/*
 * Renders the fare lock travelers sheet with a single callback, a navigate-up wrapper bound to the
 * injected nav controller.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockTravelersSheet
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

internal class TravelersSheetScreen(
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(bottomSheet: Destinations.TravelersSheet, backStackEntry: NavBackStackEntry) {
        // A new wrapper is built from the same controller each time this destination composes.
        FareLockTravelersSheet(TravelersSheetNavigateUp(navController))
    }
}
