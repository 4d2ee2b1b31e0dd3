/*
 * Previews a one-way Sector in light and dark themes, using the shared default params and normal
 * sample sector with only isTeleporter switched on.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

@PreviewLightDark
@Composable
fun SectorPreview10() {
    // The other preview arguments stay positional, so they must keep the parameter order.
    Sector(
        defaultItineraryParams
            .copy(
                isTeleporter = true
            ),
        normalSector,
        TravelType.ONE_WAY,
        SectorPreview2Action
    )
}
