/*
 * Renders one PriceSection, neither saved nor lowest price, where only the multicity price of 123
 * USD is set. This covers the case with no itinerary price and no ticket label.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton3() {
    PriceSection(
        isSaved = false,
        isLowestPrice = false,
        params = PriceParams(
            itineraryPriceAmount = null,
            multicityPriceAmount = Money.fromUsd(123),
            ticketsCount = null,
            priceDisplayStyle = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            backward = false
        ),
        onSaveClick = PriceSectionSingleton3Action1,
        onPriceClick = PriceSectionSingleton3Action2
    )
}
