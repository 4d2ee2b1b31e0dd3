/*
 * Draws a one-dp-wide vertical line that fills its available height, coloured with the theme's
 * normalAlt surface colour.
 */
package com.draviria.android.feature.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kiwi.orbit.compose.ui.OrbitTheme

@Composable
fun VerticalSeparator(modifier: Modifier = Modifier) {
    // The caller's modifier comes before fillMaxHeight and width in the chain, so any padding it
    // adds shrinks the space the line fills.
    Box(
        modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(OrbitTheme.colors.surface.normalAlt)
    )
}
