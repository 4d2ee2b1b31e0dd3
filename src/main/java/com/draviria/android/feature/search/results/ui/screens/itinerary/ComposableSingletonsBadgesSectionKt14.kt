/*
 * Holds a composable lambda that renders BadgesSection for an itinerary from
 * travelHacksBagsItinerary, given ItineraryBags(true) and a TravelHack with underTheSeat,
 * keepEarlyBoarding and openForReentry all true, and passes true as the second argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.travelHacksBagsItinerary
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.feature.travelitinerary.domain.TravelHack

internal object ComposableSingletonsBadgesSectionKt14 {
    /**
     * Same itinerary as lambda-8, so comparing the two isolates the second argument.
     */
    @JvmField
    val `lambda-9`: @Composable () -> Unit = {
        BadgesSection(
            travelHacksBagsItinerary(
                ItineraryBags(true),
                TravelHack(
                    underTheSeat = true,
                    keepEarlyBoarding = true,
                    openForReentry = true
                ),
            ),
            true,
        )
    }
}
