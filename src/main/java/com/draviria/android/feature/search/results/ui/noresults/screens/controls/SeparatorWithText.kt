/*
 * Draws a horizontal separator line with an optional centered, uppercased label on top of it.
 * SeparatorWithText stacks the line and a label row in a centered Box. The label sits on a solid
 * background, and a gradient box on each side of it covers the line, so the line fades out toward
 * the text instead of being cut off sharply.
 */
package com.draviria.android.feature.search.results.ui.noresults.screens.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun SeparatorWithText(
    isTextVisible: Boolean,
    backgroundColor: Color = OrbitTheme.colors.surface.main,
) {
    // Keyed on backgroundColor, so each list is rebuilt only when the colour changes. The left
    // list runs from transparent into the background colour, and the right list reverses it, so
    // the line fades into the label from both sides.
    val leftGradientColors = remember(backgroundColor) { persistentListOf(Color.Transparent, backgroundColor) }
    val rightGradientColors = remember(backgroundColor) { persistentListOf(backgroundColor, Color.Transparent) }

    Box(
        modifier = Modifier
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so the label row that follows is painted over it.
        Separator()

        // When this is false, only the plain line shows, and the 8dp vertical padding still
        // applies.
        if (isTextVisible) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Gradient(leftGradientColors)
                Text(backgroundColor)
                Gradient(rightGradientColors)
            }
        }
    }
}

@Composable
private fun Gradient(colors: ImmutableList<Color>) {
    val width = 20.dp

    Box(
        Modifier
            .width(width)
            .height(16.dp)
            .background(brush = Brush.horizontalGradient(colors)),
    )
}

@Composable
private fun Text(backgroundColor: Color) {
    // The solid background behind the text hides the separator where the text crosses it.
    Text(
        text = stringResource(R.string.mobile_search_rests_no_results_with_alternatives_or).uppercase(),
        modifier = Modifier
            .background(color = backgroundColor),
        color = OrbitTheme.colors.content.minor,
        style = OrbitTheme.typography.title6,
    )
}
