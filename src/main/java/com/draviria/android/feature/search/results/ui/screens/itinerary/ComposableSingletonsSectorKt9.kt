/*
 * Holds one composable lambda that draws the normal Sector for ONE_WAY travel, with the params
 * marked highlighted.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt9 {
    /**
     * isHighlighted is the only params field that copy overrides, and the sector is passed
     * unmodified.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams.copy(isHighlighted = true),
            sector = normalSector,
            travelType = TravelType.ONE_WAY,
            ComposableSingletonsSectorKt9Lambda1
        )
    }
}
