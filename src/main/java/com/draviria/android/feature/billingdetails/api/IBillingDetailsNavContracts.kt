/*
 * Declares a NavGraphBuilder extension that builds navigation routes using the given
 * NavController.
 */
package com.draviria.android.feature.billingdetails.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IBillingDetailsNavContracts {
    fun NavGraphBuilder.navigationGraph(navController: NavController)
}
