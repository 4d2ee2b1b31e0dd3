/*
 * Implements the billing-details navigation contract by handing graph construction to
 * billingDetailsNavigation, passing the caller's NavController and the nationality picker
 * contracts injected at construction.
 */
package com.draviria.android.feature.billingdetails.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.billingdetails.api.IBillingDetailsNavContracts
import com.draviria.android.feature.billingdetails.ui.controls.navhost.billingDetailsNavigation
import com.draviria.android.feature.nationalitypicker.NationalityPickerNavContracts

internal class BillingDetailsNavContracts(

    private val nationalityPickerNavContracts: NationalityPickerNavContracts,
) : IBillingDetailsNavContracts {

    /**
     * As a NavGraphBuilder extension, this must be called inside a graph builder scope, and it
     * returns whatever billingDetailsNavigation returns.
     */
    override fun NavGraphBuilder.navigationGraph(
        navController: NavController,
    ) = billingDetailsNavigation(
        navController = navController,
        nationalityPickerNavContracts = nationalityPickerNavContracts,
    )
}
