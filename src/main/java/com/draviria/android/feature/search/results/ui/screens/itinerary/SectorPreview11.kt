/*
 * Previews a one-way Sector built from the stopover sample sector and the default params, rendered
 * once in a light theme and once in a dark theme.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.stopoverSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

@PreviewLightDark
@Composable
fun SectorPreview11() {
    // Mixing positional and named arguments compiles only while each stays in its declared
    // position.
    Sector(
        defaultItineraryParams,
        sector = stopoverSector,
        travelType = TravelType.ONE_WAY,
        SectorPreview2Action
    )
}
