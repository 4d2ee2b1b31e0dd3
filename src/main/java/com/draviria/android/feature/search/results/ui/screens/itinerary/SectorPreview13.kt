/*
 * Previews a return-trip Sector whose normal sample sector is copied with isSelfTransfer set to
 * true, shown in light and dark themes.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.draviria.android.feature.search.results.ui.screens.preview.defaultItineraryParams
import com.draviria.android.feature.search.results.ui.screens.preview.normalSector
import com.draviria.android.feature.travelitinerary.domain.TravelType

@PreviewLightDark
@Composable
fun SectorPreview13() {
    // The handler comes after named arguments without a name, so it must remain the fourth
    // parameter.
    Sector(
        defaultItineraryParams,
        sector = normalSector.copy(isSelfTransfer = true),
        travelType = TravelType.RETURN,
        SectorPreview2Action
    )
}
