/*
 * Contract that lets the travel form feature register its destinations into a caller-supplied
 * navigation graph.
 */
package com.draviria.android.feature.search.travelform.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface ITravelFormNavContracts {

    fun NavGraphBuilder.navigationGraph(navController: NavController)

}
