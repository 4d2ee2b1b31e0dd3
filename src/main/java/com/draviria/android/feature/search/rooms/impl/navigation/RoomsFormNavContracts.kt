/*
 * Exposes the rooms form navigation through IRoomsFormNavContracts by passing the caller's
 * NavController to roomsFormNavigation when the graph is built.
 */
package com.draviria.android.feature.search.rooms.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.search.rooms.api.IRoomsFormNavContracts

class RoomsFormNavContracts : IRoomsFormNavContracts {
    override fun NavGraphBuilder.navigationGraph(
        navController: NavController,
    ) {
        roomsFormNavigation(navController)
    }
}
