/*
 * Wraps navController.navigateUp as a plain () -> Unit callback for the offer category sheet.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.navigation.NavHostController

internal class OfferCategorySheetNavigateUp(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
