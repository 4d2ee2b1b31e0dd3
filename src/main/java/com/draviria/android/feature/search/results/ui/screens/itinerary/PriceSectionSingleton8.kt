/*
 * Renders one PriceSection with the same arguments as PriceSectionSingleton7: saved, lowest price,
 * itinerary 456 USD, multicity 123 USD and "per 2 passengers". Only its own two callback objects
 * are different.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton8() {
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
        onSaveClick = PriceSectionSingleton8Action1,
        onPriceClick = PriceSectionSingleton8Action2
    )
}
