/*
 * Composes TravelerDetailContent for the case where isCoTravelerContent is false, inside a Column
 * painted with the theme's main surface colour.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme

@Composable
private fun TravelerDetailSurfaceContent() {
    Column(
        modifier = Modifier.background(OrbitTheme.colors.surface.main),
    ) {
        // Uses the same sample visual and zero padding as TravelerDetailPreviewContent, so the two
        // differ only in the co-traveler flag and the background.
        TravelerDetailContent(
            contentPadding = PaddingValues(0.dp),
            isCoTravelerContent = false,
            visual = previewTravelerDetailVisual,
        )
    }
}
