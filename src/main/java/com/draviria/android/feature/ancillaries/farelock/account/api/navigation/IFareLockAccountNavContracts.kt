/*
 * Contract that lets other modules add fare-lock account destinations to a navigation graph
 * through a NavGraphBuilder extension.
 */
package com.draviria.android.feature.ancillaries.farelock.account.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IFareLockAccountNavContracts {

    fun NavGraphBuilder.navigationGraph(navController: NavController)
}
