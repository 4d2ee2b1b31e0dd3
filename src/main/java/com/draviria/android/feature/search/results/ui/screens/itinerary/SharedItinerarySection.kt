/*
 * Draws a full-width banner row on the strong surface colour, padded 16 by 12 dp, with children
 * spaced 12 dp apart and centred vertically. Text inside it picks up the bodySmall typography
 * through a merged text style. The row carries the shared_itinerary_section test tag so UI tests
 * can find it.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

@Composable
fun SharedItinerarySection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(OrbitTheme.colors.surface.strong)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("shared_itinerary_section"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // bodySmall is merged into the surrounding text style rather than replacing it, so
        // attributes it leaves unset keep their values from outer providers.
        ProvideMergedTextStyle(
            value = OrbitTheme.typography.bodySmall
        ) {

        }
    }
}
