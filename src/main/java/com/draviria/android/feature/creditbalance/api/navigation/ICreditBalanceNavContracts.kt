/*
 * Contract that takes a NavGraphBuilder and a NavController so an implementation can contribute
 * this feature's navigation graph.
 */
package com.draviria.android.feature.creditbalance.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface ICreditBalanceNavContracts {

    fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    )
}
