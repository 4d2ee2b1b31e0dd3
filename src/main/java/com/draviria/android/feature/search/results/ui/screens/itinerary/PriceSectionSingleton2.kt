/*
 * Renders one PriceSection with fixed arguments: neither saved nor marked lowest price, both
 * prices set (itinerary 456 USD, multicity 123 USD), the ticket label "per 2 passengers", the
 * BaseLine display style and backward false.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton2() {
    PriceSection(
        isSaved = false,
        isLowestPrice = false,
        params = PriceParams(
            itineraryPriceAmount = Money.fromUsd(456),
            multicityPriceAmount = Money.fromUsd(123),
            ticketsCount = "per 2 passengers",
            priceDisplayStyle = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            backward = false
        ),
        onSaveClick = PriceSectionSingleton2Action1,
        onPriceClick = PriceSectionSingleton2Action2
    )
}
