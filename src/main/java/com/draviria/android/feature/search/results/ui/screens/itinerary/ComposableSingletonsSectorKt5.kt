/*
 * Holds one composable lambda that draws the stopover sample Sector for RETURN travel, with
 * default params and no overrides.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.stopoverSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt5 {
    /**
     * Both sample values are passed as they are, and the callback is a shared no-op object.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams,
            sector = stopoverSector,
            travelType = TravelType.RETURN,
            ComposableSingletonsSectorKt5Lambda1
        )
    }
}
