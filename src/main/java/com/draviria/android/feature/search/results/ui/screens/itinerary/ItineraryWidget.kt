/*
 * Renders one search-result itinerary as a top-aligned column: badges first, then a price section
 * whose content depends on two A/B test variants read from an injected AbTestConfig. The variants
 * are read once and cached while the composable stays composed. The private format extension turns
 * the optional passenger label into localized text before it goes into PriceParams.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.remoteconfig.abtest.CheaperThanAirlineAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.DisplayAllTravelHacksAbTest
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.visual.model.PricePassengerLabel
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.shared.money.ui.format
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import org.koin.compose.koinInject

/**
 * An itinerary widget which displays badges and prices
 */
@Composable
internal fun ItineraryWidget(
    itinerary: TravelItinerary,
    onCheaperThanAirlineClick: () -> Unit,
    onCheaperThanAirlineDisplay: () -> Unit,
    pricePassengerLabel: PricePassengerLabel?,
    priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
    abTestConfig: AbTestConfig = koinInject()
) {
    // Cached with no keys, so the variant is read when this call first enters composition, and
    // later config changes are not picked up while it stays composed.
    val cheaperThanAirlineEnabled = remember {
        abTestConfig.getVariant(CheaperThanAirlineAbTest).isEnabled
    }
    val displayAllTravelHacksEnabled = remember {
        abTestConfig.getVariant(DisplayAllTravelHacksAbTest).isEnabled
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BadgesSection(itinerary, displayAllTravelHacksEnabled)
        // Visibility of the cheaper-than-airline element needs both the itinerary's tier-1 flag
        // and the enabled A/B test. For example, tier-1 true with the test off gives false, while
        // the hasTier1Price argument below still passes the itinerary's own flag.
        val hasTier1Price = itinerary.hasTier1Price && cheaperThanAirlineEnabled
        PriceSection(
            cheaperThanAirlineVisible = hasTier1Price,
            hasTier1Price = itinerary.hasTier1Price,
            priceParams = PriceParams(
                originalPrice = itinerary.originalPrice,
                price = itinerary.price,
                pricePassengerLabel = pricePassengerLabel?.format(),
                priceSectionVariant = priceSectionVariant,
                // Non-Kiwi providers are currently never flagged in the price section
                showKayakHighlight = itinerary.hasNonKiwiProviders && false
            ),
            onCheaperThanAirlineClick = onCheaperThanAirlineClick,
            onCheaperThanAirlineDisplay = onCheaperThanAirlineDisplay
        )
    }
}

@Composable
private fun PricePassengerLabel.format(): String {
    // Picks the label text by subtype: either a per-passenger price formatted with its symbol
    // pronounced, or a passenger count inserted into the count string.
    return when (this) {
        is PricePassengerLabel.Price ->
            stringResource(
                id = R.string.mobile_search_results_price_per_passenger,
                this.pricePerPassenger.format(pronounceSymbol = true)
            )
        is PricePassengerLabel.Passengers ->
            stringResource(id = R.string.mobile_search_results_per_number_of_passengers, this.count)
    }
}
