/*
 * Lets the cars form add its navigation destinations to a graph being built, together with its
 * NavController.
 */
package com.draviria.android.feature.search.cars.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface ICarsFormNavContracts {
    fun navigationGraph(
            navGraphBuilder: NavGraphBuilder,
            navController: NavController
    )
}
