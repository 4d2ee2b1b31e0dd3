package com.draviria.android.feature.currency.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Navigation contract of the currency feature.
 */
interface ICurrencyNavContracts {

    /**
     * Adds the currency picker to the caller's graph, navigating with the caller's controller.
     */
    fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController)
}
