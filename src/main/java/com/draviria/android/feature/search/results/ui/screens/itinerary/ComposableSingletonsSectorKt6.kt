/*
 * Holds one composable lambda that draws the stopover Sector for RETURN travel, with spacing and
 * elevation overridden through copy.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.stopoverSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt6 {
    /**
     * Only spacing and elevation change, to 32 dp and 140 dp, while every other field keeps its
     * value from defaultItineraryParams.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams.copy(
                spacing = 32.dp,
                elevation = 140.dp
            ),
            sector = stopoverSector,
            travelType = TravelType.RETURN,
            ComposableSingletonsSectorKt6Lambda1
        )
    }
}
