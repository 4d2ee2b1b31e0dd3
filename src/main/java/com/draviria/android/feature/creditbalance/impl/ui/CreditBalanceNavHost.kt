/*
 * Builds the nested navigation graph for the credit balance feature, which is reached through
 * CreditBalanceRootDestination. The graph opens on the CreditBalance screen and also holds
 * TransactionHistory. Both screens get the same NavController, so they navigate inside the graph
 * that owns it.
 */
package com.draviria.android.feature.creditbalance.impl.ui

import androidx.navigation.NavController
import com.draviria.android.feature.creditbalance.api.navigation.CreditBalanceRootDestination
import com.draviria.android.feature.creditbalance.impl.ui.creditbalance.CreditBalanceScreen
import com.draviria.android.feature.creditbalance.impl.ui.transactionhistory.TransactionHistoryScreen
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.android.shared.ui.navigation.picker
import com.draviria.navigationcompose.typed.createRoutePattern

/**
 * This is an extension on the shared NavGraphBuilder, so it runs inside an enclosing graph
 * definition.
 */
fun NavGraphBuilder.creditBalanceNavigation(navController: NavController) {
    navigation<CreditBalanceRootDestination>(
        startDestination = createRoutePattern(Destinations.CreditBalance.serializer()),
    ) {
        composable<Destinations.CreditBalance> {
            CreditBalanceScreen(
                navController = navController,
            )
        }
        // Shown as a picker: slides up on enter and down on exit.
        picker<Destinations.TransactionHistory> {
            TransactionHistoryScreen(
                navController = navController,
            )
        }
    }
}
