/*
 * Composes Carriers at Height with three carriers, "1" to "3", each built with false.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Kt6 is the same list with only the first flag true.
 */
@Suppress("ktlint")
internal val ComposableSingletonsCarriersKt5: @Composable () -> Unit = {
    Carriers(
        Height,
        listOf(
            carrier("1", false),
            carrier("2", false),
            carrier("3", false)
        ).toImmutableList()
    )
}
