package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon

// Kiwi.com logo drawn on the primary color as a carrier icon.
@Suppress("ktlint")
internal val ComposableSingletonsCarriersKt1: @Composable (Modifier) -> Unit = { modifier: Modifier ->
    Icon(
        painter = Icons.Kiwicom,
        contentDescription = null,
        modifier = modifier.background(
            color = OrbitTheme.colors.primary.normal
        ),
        tint = OrbitTheme.colors.surface.main
    )
}
