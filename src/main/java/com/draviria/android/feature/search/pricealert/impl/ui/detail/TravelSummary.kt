/*
 * Draws a one-row route label: origin text, a travel icon, then destination text, left-aligned and
 * vertically centred. All three share one color and one text style.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun TravelSummary(
    originName: String,
    destinationName: String,
    travelIcon: Painter,
    color: Color = OrbitTheme.colors.content.normal,
    style: TextStyle = OrbitTheme.typography.bodyLargeBold,
) {
    // Children are placed left to right in declaration order, so the origin always comes before
    // the icon and the destination.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = originName, color = color, style = style)
        // The icon takes the text color as its tint so it matches both names. A null content
        // description keeps it out of accessibility announcements, and 10 dp on each side
        // separates it from the names.
        Image(
            painter = travelIcon,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 10.dp),
            colorFilter = ColorFilter.tint(color),
        )
        Text(text = destinationName, color = color, style = style)
    }
}
