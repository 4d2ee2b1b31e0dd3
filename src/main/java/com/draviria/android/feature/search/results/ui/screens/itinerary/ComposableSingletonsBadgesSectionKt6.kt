/*
 * Holds a composable lambda that renders BadgesSection for an itinerary built from bags alone,
 * using ItineraryBags with two false flags and two IncludedBags entries, passing true as the
 * second argument.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.travelHacksBagsItinerary
import com.draviria.android.feature.travelitinerary.domain.IncludedBags
import com.draviria.android.feature.travelitinerary.domain.ItineraryBags
import com.draviria.android.shared.units.weight.Weight

internal object ComposableSingletonsBadgesSectionKt6 {
    /**
     * Compared with lambda-13, the second flag is false and a second entry, IncludedBags(2, 23
     * kilograms), is passed as a fourth argument.
     */
    @JvmField
    val `lambda-14`: @Composable () -> Unit = {
        BadgesSection(
            travelHacksBagsItinerary(
                ItineraryBags(
                    false,
                    false,
                    IncludedBags(1, Weight.kilograms(8)),
                    IncludedBags(2, Weight.kilograms(23)),
                ),
            ),
            true,
        )
    }
}
