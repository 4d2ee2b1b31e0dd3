/*
 * Supplies the travel form's navigation graph to ITravelFormNavContracts by delegating to
 * travelFormNavigation with the given NavController.
 */
package com.draviria.android.feature.search.travelform.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.search.travelform.api.ITravelFormNavContracts

class TravelFormNavContracts : ITravelFormNavContracts {

    override fun NavGraphBuilder.navigationGraph(navController: NavController) {
        travelFormNavigation(navController)
    }
}
