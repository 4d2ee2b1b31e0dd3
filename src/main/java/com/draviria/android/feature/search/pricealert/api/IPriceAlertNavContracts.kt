package com.draviria.android.feature.search.pricealert.api

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

interface IPriceAlertNavContracts {

    /**
     * An extension on NavGraphBuilder, so it is called inside a graph-building block.
     */
    fun NavGraphBuilder.navigationGraph(navController: NavController)

    /**
     * The picker that creates a price alert for the search, at its current price.
     */
    fun createPriceAlertPicker(travelParams: TravelParams, price: Money, searchFingerprint: String): PickerBaseFragment<*>
}
