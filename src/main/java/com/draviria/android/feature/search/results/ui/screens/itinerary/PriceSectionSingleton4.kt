/*
 * Renders one PriceSection, neither saved nor lowest price, with both prices set (itinerary 456
 * USD, multicity 123 USD) but no ticket label. It differs from PriceSectionSingleton2 only in
 * leaving ticketsCount null.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
private fun PriceSectionSingleton4() {
    PriceSection(
        isSaved = false,
        isLowestPrice = false,
        params = PriceParams(
            itineraryPriceAmount = Money.fromUsd(456),
            multicityPriceAmount = Money.fromUsd(123),
            ticketsCount = null,
            priceDisplayStyle = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            backward = false
        ),
        onSaveClick = PriceSectionSingleton4Action1,
        onPriceClick = PriceSectionSingleton4Action2
    )
}
