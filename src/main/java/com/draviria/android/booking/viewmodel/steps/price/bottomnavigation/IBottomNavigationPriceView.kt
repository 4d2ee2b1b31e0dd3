/*
 * View contract for the bottom price bar, adding a price-details toggle and a bind hook to the
 * base price view.
 */
package com.draviria.android.booking.viewmodel.steps.price.bottomnavigation

import com.draviria.android.booking.viewmodel.steps.price.base.IPriceView
import com.evtevia.skypicker.databinding.WidgetBookingStepsPriceBottomNavigationBinding

interface IBottomNavigationPriceView: IPriceView<WidgetBookingStepsPriceBottomNavigationBinding, BottomNavigationPriceViewModel> {
    fun togglePriceDetails(isShown: Boolean)
    fun onBindView()
}
