/*
 * Renders the fare lock offer category sheet with a single callback, a navigate-up wrapper bound
 * to the injected nav controller.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.FareLockOfferCategorySheet
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation.Destinations

internal class OfferCategorySheetScreen(
    private val navController: NavHostController,
) {

    @Composable
    fun invoke(bottomSheet: Destinations.OfferCategorySheet, backStackEntry: NavBackStackEntry) {
        // A new wrapper is built from the same controller each time this destination composes.
        FareLockOfferCategorySheet(OfferCategorySheetNavigateUp(navController))
    }
}
