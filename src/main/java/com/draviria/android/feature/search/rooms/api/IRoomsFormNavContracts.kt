/*
 * Declares a NavGraphBuilder extension through which an implementation registers destinations,
 * given the NavController for moving between them.
 */
package com.draviria.android.feature.search.rooms.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

public interface IRoomsFormNavContracts {

    public fun NavGraphBuilder.navigationGraph(
        navController: NavController
    )
}
