/*
 * Renders one PriceSection, neither saved nor lowest price, with both prices set (itinerary 456
 * USD, multicity 123 USD) and the label "per 3 passengers". Apart from the passenger count it
 * matches PriceSectionSingleton2.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton6() {
    PriceSection(
        isSaved = false,
        isLowestPrice = false,
        params = PriceParams(
            itineraryPriceAmount = Money.fromUsd(456),
            multicityPriceAmount = Money.fromUsd(123),
            ticketsCount = "per 3 passengers",
            priceDisplayStyle = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            backward = false
        ),
        onSaveClick = PriceSectionSingleton6Action1,
        onPriceClick = PriceSectionSingleton6Action2
    )
}
