/*
 * Previews a return-trip Sector that sets two flags at once, isTeleporter on the params and isApi
 * on the sample sector, in light and dark themes.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

@PreviewLightDark
@Composable
fun SectorPreview14() {
    // SectorPreview10 sets isTeleporter alone for a one-way trip, and SectorPreview13 flags the
    // sector differently.
    Sector(
        defaultItineraryParams.copy(isTeleporter = true),
        sector = normalSector.copy(isApi = true),
        travelType = TravelType.RETURN,
        onClick = SectorPreview2Action
    )
}
