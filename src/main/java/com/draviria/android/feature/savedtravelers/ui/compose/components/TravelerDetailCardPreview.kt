/*
 * Composes TravelerDetailContent with the shared previewTravelerDetailVisual sample inside an
 * Orbit Surface painted with the theme's main surface colour.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface

@Composable
private fun TravelerDetailCardPreview() {
    Surface(
        modifier = Modifier.background(OrbitTheme.colors.surface.main),
    ) {
        // Zero padding with isCoTravelerContent set to true shows the co-traveler variant edge to
        // edge against that background.
        TravelerDetailContent(
            contentPadding = PaddingValues(0.dp),
            isCoTravelerContent = true,
            visual = previewTravelerDetailVisual,
        )
    }
}
