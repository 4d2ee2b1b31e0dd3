/*
 * Holds a composable lambda that renders BadgesSection for an itinerary built from bags alone:
 * ItineraryBags(false, true, IncludedBags(1, 8 kilograms)), with true as the second argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.travelHacksBagsItinerary
import com.draviria.android.feature.travelitinerary.domain.IncludedBags
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.shared.units.weight.Weight

internal object ComposableSingletonsBadgesSectionKt5 {
    /**
     * No TravelHack is passed, so travelHacksBagsItinerary uses whatever it does without one.
     */
    @JvmField
    val `lambda-13`: @Composable () -> Unit = {
        BadgesSection(
            travelHacksBagsItinerary(
                ItineraryBags(
                    false,
                    true,
                    IncludedBags(1, Weight.kilograms(8))
                ),
            ),
            true,
        )
    }
}
