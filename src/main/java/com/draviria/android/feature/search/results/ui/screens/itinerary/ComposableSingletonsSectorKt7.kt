package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Takes a Modifier and ignores it, so the slot that receives it stays empty whatever Modifier is
 * passed.
 */
internal object ComposableSingletonsSectorKt7 {
    // Empty slot content that draws nothing
    val content: @Composable (Modifier) -> Unit = {}
}
