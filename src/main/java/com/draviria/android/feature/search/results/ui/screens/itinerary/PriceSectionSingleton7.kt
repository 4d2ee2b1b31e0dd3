/*
 * Renders one PriceSection with both the saved and lowest-price flags true, plus an itinerary
 * price of 456 USD, a multicity price of 123 USD and the label "per 2 passengers". Only the two
 * flags set it apart from PriceSectionSingleton2.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton7() {
    PriceSection(
        isSaved = true,
        isLowestPrice = true,
        params = PriceParams(
            itineraryPriceAmount = Money.fromUsd(456),
            multicityPriceAmount = Money.fromUsd(123),
            ticketsCount = "per 2 passengers",
            priceDisplayStyle = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            backward = false
        ),
        onSaveClick = PriceSectionSingleton7Action1,
        onPriceClick = PriceSectionSingleton7Action2
    )
}
