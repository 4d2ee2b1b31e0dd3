/*
 * Previews the normal sample sector with default params as part of a return trip, in light and
 * dark themes.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

@PreviewLightDark
@Composable
fun SectorPreview12() {
    // This differs from SectorPreview10 only in travel type and in leaving isTeleporter at its
    // default.
    Sector(
        defaultItineraryParams,
        sector = normalSector,
        travelType = TravelType.RETURN,
        onClick = SectorPreview2Action
    )
}
