/*
 * Lets the personal details feature register its routes on a caller's navigation graph.
 */
package com.draviria.android.feature.personaldetails.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IPersonalDetailsNavContracts {

    fun NavGraphBuilder.navigationGraph(navController: NavController)
}
