/*
 * Renders one PriceSection, neither saved nor lowest price, with no itinerary price but a
 * multicity price of 123 USD and the ticket label "per 3 passengers". It pairs a null amount with
 * a present label.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton5() {
    PriceSection(
        isSaved = false,
        isLowestPrice = false,
        params = PriceParams(
            itineraryPriceAmount = null,
            multicityPriceAmount = Money.fromUsd(123),
            ticketsCount = "per 3 passengers",
            priceDisplayStyle = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            backward = false
        ),
        onSaveClick = PriceSectionSingleton5Action1,
        onPriceClick = PriceSectionSingleton5Action2
    )
}
