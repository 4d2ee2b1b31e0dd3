/*
 * Renders one PriceSection in the Android Studio preview pane from fixed sample values, so no view
 * model or real pricing data is needed.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.shared.money.domain.Money

@Composable
@Preview
fun PriceSectionPreview8() {
    // Both flags are off and details and breakdown are null, which leaves the total and crown
    // badge as the only set inputs; both callbacks do nothing.
    PriceSection(
        hasCashback = false,
        hasCardExtraTip = false,
        params = PriceParams(
            displayDetails = null,
            displayTotalPrice = Money.fromUsd(123),
            priceBreakdown = null,
            variant = ClassicResultsViewModel.PriceSectionVariant.BaseLine,
            showCrownBadge = true
        ),
        onBreakdownClick = {},
        onCompare = {}
    )
}
