/*
 * Wraps navController.navigateUp as a plain () -> Unit callback for the itinerary sheet.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.navigation.NavHostController

internal class ItinerarySheetNavigateUp(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
