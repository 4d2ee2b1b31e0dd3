package com.draviria.android.feature.search.pricealert.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts

class PriceAlertNavContracts : IPriceAlertNavContracts {

    /**
     * Delegates to priceAlertsNavigation, so callers depend only on the api contract.
     */
    override fun NavGraphBuilder.navigationGraph(
        navController: NavController,
    ) = priceAlertsNavigation(navController)
}
