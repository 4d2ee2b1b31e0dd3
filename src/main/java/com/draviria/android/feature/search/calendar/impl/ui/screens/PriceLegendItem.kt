/*
 * Draws one chip of the calendar's price legend: a rounded box tinted with the given colour, at
 * least 80 dp wide and exactly 32 dp tall, with the title centred inside in the theme's main
 * surface colour.
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun PriceLegendItem(
    title: String,
    backgroundColor: Color,
) {
    // Clipping comes before the background so the fill follows the theme's normal shape; the chip
    // grows past 80 dp only when the title plus its 8 dp side padding needs more room, while the
    // height stays fixed at 32 dp.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clip(OrbitTheme.shapes.normal)
            .background(backgroundColor, OrbitTheme.shapes.normal)
            .defaultMinSize(minWidth = 80.dp)
            .height(32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = OrbitTheme.colors.surface.main,
            style = OrbitTheme.typography.bodyNormalMedium
        )
    }
}
