/*
 * Declares the hook through which another module adds this feature's destinations to a navigation
 * graph.
 */
package com.draviria.android.feature.unfinishedbooking.api.contract

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IUnfinishedBookingNavContracts {
    fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController)
}
