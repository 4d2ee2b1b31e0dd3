/*
 * Holds one composable lambda that draws a single expanded normal Sector for RETURN travel, using
 * defaultItineraryParams without changes.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt4 {
    /**
     * The sector matches ComposableSingletonsSectorKt3, but the params are not copied, so
     * showDivider keeps its default value.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams,
            sector = normalSector.copy(isExpanded = true),
            travelType = TravelType.RETURN,
            ComposableSingletonsSectorKt4Lambda1
        )
    }
}
