/*
 * Holds one composable lambda that draws a single Sector for RETURN travel, with the divider
 * switched off and the normal sector expanded.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt3 {
    /**
     * The callback is the ComposableSingletonsSectorKt3Lambda1 object, so every composition passes
     * the same no-op instance.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams.copy(showDivider = false),
            sector = normalSector.copy(isExpanded = true),
            travelType = TravelType.RETURN,
            ComposableSingletonsSectorKt3Lambda1
        )
    }
}
