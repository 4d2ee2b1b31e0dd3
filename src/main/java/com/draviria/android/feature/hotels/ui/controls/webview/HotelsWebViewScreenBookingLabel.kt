/*
 * Fills all available space with a solid fixed-colour panel, inset 20 dp on each side, and shows a
 * title-styled text label centred along its top edge.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.contentColorFor

@Composable
internal fun HotelsWebViewScreenBookingLabel() {
    // Padding comes after background, so the colour also covers the padded border.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0, 59, 149))
            .padding(20.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Its own TopCenter alignment overrides the box's TopStart default, and its colour is
        // Orbit's content colour for info.normal.
        Text(
            text = "Booking.com",
            modifier = Modifier.align(Alignment.TopCenter),
            color = contentColorFor(OrbitTheme.colors.info.normal),
            style = OrbitTheme.typography.title1,
        )
    }
}
