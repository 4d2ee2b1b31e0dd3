/*
 * Plugs the currency picker screens into the navigation graph through the shared contract
 * interface.
 */
package com.draviria.android.feature.currency.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.currency.api.navigation.ICurrencyNavContracts
import com.draviria.android.feature.currency.impl.ui.currencyPickerNavigation

internal class CurrencyNavContracts : ICurrencyNavContracts {
    /**
     * Passes the controller straight to the picker builder; nothing else is registered here.
     */
    override fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) =
        navGraphBuilder.currencyPickerNavigation(navController)
}
