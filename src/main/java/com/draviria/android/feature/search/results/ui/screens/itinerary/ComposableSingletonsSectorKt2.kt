/*
 * Holds one composable lambda that draws a single Sector from shared sample values, with each
 * override made through copy rather than by changing the shared values.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal object ComposableSingletonsSectorKt2 {
    /**
     * Params are marked selected, and the sector is both hidden and last; the trailing empty
     * lambda makes the callback a no-op.
     */
    val content: @Composable () -> Unit = {
        Sector(
            params = defaultItineraryParams.copy(isSelected = true),
            sector = normalSector.copy(isHidden = true, isLast = true),
            travelType = TravelType.RETURN,
            {}
        )
    }
}
