/*
 * Holds a composable lambda that renders BadgesSection for the same bags and openForReentry-only
 * TravelHack as lambda-11, and also passes a one-entry TravelProvider list, with true as the
 * second argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.travelHacksBagsItinerary
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.feature.travelitinerary.domain.TravelHack
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.shared.money.domain.Money

internal object ComposableSingletonsBadgesSectionKt4 {
    /**
     * The provider list is the third argument to travelHacksBagsItinerary; its single
     * TravelProvider is built positionally from the string KIWI-AIRLINE, a second string and
     * Money.zero.
     */
    @JvmField
    val `lambda-12`: @Composable () -> Unit = {
        BadgesSection(
            travelHacksBagsItinerary(
                ItineraryBags(true),
                TravelHack(
                    openForReentry = true
                ),
                listOf(
                    TravelProvider(
                        "KIWI-AIRLINE",
                        "",
                        Money.zero,
                    )
                ),
            ),
            true,
        )
    }
}
