/*
 * Groups the values a price section needs: the price, an optional original price and passenger
 * label, the section variant and a highlight flag.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

internal data class PriceParams(
    val originalPrice: Money?,
    val price: Money,
    val pricePassengerLabel: String?,
    val priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
    val showKayakHighlight: Boolean,
)
