/*
 * Composes TravelerDetailContent for the co-traveler case with the previewTravelerDetailVisual
 * sample and zero padding, without any surrounding background.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
private fun TravelerDetailPreviewContent() {
    TravelerDetailContent(
        contentPadding = PaddingValues(0.dp),
        isCoTravelerContent = true,
        visual = previewTravelerDetailVisual,
    )
}
