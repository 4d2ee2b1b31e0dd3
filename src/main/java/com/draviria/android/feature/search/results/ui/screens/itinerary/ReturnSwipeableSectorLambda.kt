/*
 * Provides the title slot for a swipeable return sector as a composable that takes a Modifier. It
 * renders Title for the held sector with showDate from params, always shows the sector type, and
 * applies the caller's modifier.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.draviria.android.feature.travelitinerary.domain.TravelSector

private class ReturnSwipeableSectorLambda(
    private val sector: TravelSector,
    private val params: ItineraryParams
) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(titleModifier: Modifier) {
        Title(
            sector = sector,
            showDate = params.showDate,
            showSectorType = true,
            modifier = titleModifier
        )
    }
}
