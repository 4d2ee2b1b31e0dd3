/*
 * Holds a composable lambda that renders BadgesSection with ItineraryBags(true) and a TravelHack
 * naming only openForReentry, passing true as the second argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.travelHacksBagsItinerary
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.feature.travelitinerary.domain.TravelHack

internal object ComposableSingletonsBadgesSectionKt3 {
    /**
     * keepEarlyBoarding and underTheSeat are not passed, so they take whatever defaults TravelHack
     * declares.
     */
    @JvmField
    val `lambda-11`: @Composable () -> Unit = {
        BadgesSection(
            travelHacksBagsItinerary(
                ItineraryBags(true),
                TravelHack(
                    openForReentry = true
                ),
            ),
            true,
        )
    }
}
