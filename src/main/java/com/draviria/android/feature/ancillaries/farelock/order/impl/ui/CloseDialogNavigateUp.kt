/*
 * Wraps navController.navigateUp as a plain () -> Unit callback for dialog controls.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.navigation.NavHostController

internal class CloseDialogNavigateUp(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
