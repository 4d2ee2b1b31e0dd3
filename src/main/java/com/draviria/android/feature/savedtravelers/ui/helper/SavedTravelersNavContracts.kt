/*
 * Adds the saved-travelers destinations to a caller's graph by delegating to the module's
 * navigationGraph extension. The extension is aliased on import so it does not clash with this
 * overriding method's name.
 */
package com.draviria.android.feature.savedtravelers.ui.helper

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.savedtravelers.api.ISavedTravelerNavContracts
import com.draviria.android.feature.savedtravelers.ui.ui.navigationGraph as savedTravelersNavigationGraph

class SavedTravelersNavContracts : ISavedTravelerNavContracts {

    override fun navigationGraph(builder: NavGraphBuilder, navController: NavController) {
        builder.savedTravelersNavigationGraph(navController)
    }
}
