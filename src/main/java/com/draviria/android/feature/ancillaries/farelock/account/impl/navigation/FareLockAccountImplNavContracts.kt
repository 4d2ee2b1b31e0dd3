/*
 * Implements the fare-lock account navigation contract by adding this feature's graph to a
 * NavGraphBuilder supplied by the caller.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.IFareLockAccountNavContracts

@Suppress("ClassName", "Unused")
class FareLockAccountImplNavContracts : IFareLockAccountNavContracts {

    /**
     * Delegates entirely to fareLockAccountNavigation, which runs with the builder as its receiver
     * and receives the same controller.
     */
    override fun NavGraphBuilder.navigationGraph(navController: NavController) {
        fareLockAccountNavigation(navController)
    }
}
