/*
 * Implements the navigation contract by delegating to the unfinishedBookingNavigation extension,
 * so callers add the bottom-sheet destination without touching the feature's internal screens.
 */
package com.draviria.android.feature.unfinishedbooking.contract

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.draviria.android.feature.unfinishedbooking.api.contract.IUnfinishedBookingNavContracts

internal class UnfinishedBookingNavContracts : IUnfinishedBookingNavContracts {
    override fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        navGraphBuilder.unfinishedBookingNavigation(navController = navController)
    }
}
