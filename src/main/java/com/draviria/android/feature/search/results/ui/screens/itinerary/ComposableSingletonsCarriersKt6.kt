/*
 * Composes Carriers at Height with three carriers, "1" to "3", where only "1" is built with true.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Each call builds a fresh immutable list.
 */
@Suppress("ktlint")
internal val ComposableSingletonsCarriersKt6: @Composable () -> Unit = {
    Carriers(
        Height,
        listOf(
            carrier("1", true),
            carrier("2", false),
            carrier("3", false)
        ).toImmutableList()
    )
}
