/*
 * Plugs the cars form destinations into a host navigation graph by delegating to the cars form
 * graph builder.
 */
package com.draviria.android.feature.search.cars.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.search.cars.api.ICarsFormNavContracts

class CarsFormNavContracts : ICarsFormNavContracts {

    override fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        navGraphBuilder.carsFormNavigation(navController)
    }
}
