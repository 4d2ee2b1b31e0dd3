/*
 * Implements the credit balance navigation contract by passing the caller's graph builder and
 * controller to the feature's graph-building extension.
 */
package com.draviria.android.feature.creditbalance.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.draviria.android.feature.creditbalance.api.navigation.ICreditBalanceNavContracts
import com.draviria.android.feature.creditbalance.impl.ui.creditBalanceNavigation

class CreditBalanceNavContracts : ICreditBalanceNavContracts {

    override fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController
    ) {
        // Delegates entirely, so this class adds no destinations of its own.
        navGraphBuilder.creditBalanceNavigation(navController)
    }
}
