/*
 * Declares a single hook that adds account-management routes to a navigation graph, given its
 * builder and controller.
 */
package com.draviria.android.feature.accountmanagement.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IAccountManagementNavContracts {

    fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    )
}
