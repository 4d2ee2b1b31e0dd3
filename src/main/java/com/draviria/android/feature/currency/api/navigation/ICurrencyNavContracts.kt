package com.draviria.android.feature.currency.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Navigation contract of the currency feature.
 */
interface ICurrencyNavContracts {

    /**
     * Callers must provide both the graph builder and the controller as context arguments.
     */
    context(navGraphBuilder: NavGraphBuilder, navController: NavController)
    fun navigationGraph()
}
