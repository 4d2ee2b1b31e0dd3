/*
 * Holds one PriceSection sample: details are hidden and unavailable, the base price is 456 USD,
 * the total is 123 USD, the label covers two passengers, the variant is BaseLine and the section
 * is not loading.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

internal object ComposableSingletonsPriceSectionKt10 {

    @JvmField
    val lambda9: @Composable () -> Unit = @Composable {
        // Both callbacks are empty, so toggling or clicking price details changes nothing here.
        PriceSection(
            isPriceDetailsVisibleFlow = false,
            hasDetails = false,
            priceParams = PriceParams(
                basePrice = Money.fromUsd(456),
                totalPrice = Money.fromUsd(123),
                paxLabel = "per 2 passengers",
                priceSectionVariant = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
                isLoading = false,
            ),
            setIsPriceDetailsVisibleRequest = {},
            onPriceDetailsClick = {},
        )
    }
}
