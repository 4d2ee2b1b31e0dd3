/*
 * Implements the price alert navigation contract by handing each call to feature-internal code:
 * graph registration goes to priceAlertsNavigation, and picker creation goes to
 * PriceAlertPickerFragment.newInstance.
 */
package com.draviria.android.feature.search.pricealert.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.pricealert.api.IPriceAlertNavContracts
import com.draviria.android.feature.search.pricealert.impl.ui.create.PriceAlertPickerFragment
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

class PriceAlertNavContracts : IPriceAlertNavContracts {

    /**
     * Extension on NavGraphBuilder, so callers must invoke it inside a graph-building scope; it
     * passes the controller through unchanged.
     */
    override fun NavGraphBuilder.navigationGraph(
        navController: NavController,
    ) = priceAlertsNavigation(navController)

    /**
     * Callers receive the picker only as a PickerBaseFragment.
     */
    override fun createPriceAlertPicker(travelParams: TravelParams, price: Money, searchFingerprint: String): PickerBaseFragment<*> =
        PriceAlertPickerFragment.newInstance(travelParams, price, searchFingerprint)
}
