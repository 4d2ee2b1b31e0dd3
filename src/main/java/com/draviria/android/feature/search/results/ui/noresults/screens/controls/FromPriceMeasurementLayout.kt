package com.draviria.android.feature.search.results.ui.noresults.screens.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.draviria.android.feature.search.results.ui.screens.itinerary.MeasurementLayout

/**
 * Lays out [content] with the natural width of the sample price [width] gives.
 */
@Composable
internal fun FromPriceMeasurementLayout(
    width: @Composable () -> Unit,
    content: @Composable (Dp) -> Unit,
) {
    MeasurementLayout(width, {}) { priceWidth, _ -> content(priceWidth) }
}
