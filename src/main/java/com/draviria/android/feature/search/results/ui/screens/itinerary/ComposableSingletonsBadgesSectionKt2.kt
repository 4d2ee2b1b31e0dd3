/*
 * Holds a composable lambda that renders BadgesSection with ItineraryBags(true) and a TravelHack
 * naming only keepEarlyBoarding and openForReentry, passing true as the second argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.travelHacksBagsItinerary
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.feature.travelitinerary.domain.TravelHack

internal object ComposableSingletonsBadgesSectionKt2 {
    /**
     * This differs from lambda-9 only in leaving underTheSeat at whatever default TravelHack
     * declares.
     */
    @JvmField
    val `lambda-10`: @Composable () -> Unit = {
        BadgesSection(
            travelHacksBagsItinerary(
                ItineraryBags(true),
                TravelHack(
                    keepEarlyBoarding = true,
                    openForReentry = true
                ),
            ),
            true,
        )
    }
}
