/*
 * Holds one composable lambda that draws the normal sample Sector, unmodified, with default params
 * and ONE_WAY travel.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt8 {
    /**
     * Here the only change from the default values is the ONE_WAY travel type; the callback is a
     * shared no-op.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams,
            sector = normalSector,
            travelType = TravelType.ONE_WAY,
            ComposableSingletonsSectorKt8Lambda1
        )
    }
}
