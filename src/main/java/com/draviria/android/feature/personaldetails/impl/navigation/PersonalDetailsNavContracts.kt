/*
 * Registers the personal details screens in a navigation graph by implementing the feature's API
 * contract and forwarding the graph builder and controller to personalDetailsNavigation.
 */
package com.draviria.android.feature.personaldetails.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.draviria.android.feature.personaldetails.api.navigation.IPersonalDetailsNavContracts
import com.draviria.android.feature.personaldetails.impl.ui.personalDetailsNavigation

class PersonalDetailsNavContracts : IPersonalDetailsNavContracts {
    override fun NavGraphBuilder.navigationGraph(
        navController: NavController
    ) {
        personalDetailsNavigation(
            navController = navController
        )
    }
}
