/*
 * Placeholder chip shown while legend prices load, given the same 4 dp side padding and 80 by 32
 * dp minimum size as PriceLegendItem so the row keeps its shape when real chips replace it.
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.draviria.android.shared.ui.compose.extension.shimmer
import kiwi.orbit.compose.ui.OrbitTheme

@Composable
fun LegendLoadingItem() {
    // Clipping before the shimmer keeps the shimmer inside the rounded shape.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .defaultMinSize(minWidth = 80.dp, minHeight = 32.dp)
            .clip(OrbitTheme.shapes.normal)
            .shimmer()
    )
}
